/*
 * Runs the home screen's editing tools. A click stores the chosen tool in editMode and reports an
 * analytics event, then either navigates at once or sets up an album from the library with
 * requestCode. When a result with that request code comes back OK, onActivityResult takes the
 * first chosen item's path and opens VideoNewActivity or VideoEditActivity with the path and
 * editMode. editMode is the state that links a click to its later result. Page start and end
 * analytics calls bracket the visible period.
 */
package com.evmetec.vtools.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;
import com.evmetec.vtools.R;
import com.evmetec.vtools.base.BaseApplication;
import com.evmetec.vtools.base.BaseFragment;
import com.evmetec.vtools.ui.VideoEditActivity;
import com.evmetec.vtools.ui.VideoNewActivity;
import com.evmetec.vtools.ui.VideoWaterActivity;
import com.evmetec.vtools.ui.common.PayActivity;
import com.umeng.analytics.MobclickAgent;

import lib.common.core.util.PhotoEngineProvider;
import app.thread.SpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.ll_video_water)
    public LinearLayout llVideoWater;
    @BindView(R.id.ll_local_water)
    public LinearLayout llLocalWater;
    @BindView(R.id.ll_pic_water)
    public LinearLayout llPicWater;
    @BindView(R.id.rl_video_cut)
    public RelativeLayout rlVideoCut;
    @BindView(R.id.rl_video_rotate)
    public RelativeLayout rlVideoRotate;
    @BindView(R.id.rl_video_voice)
    public RelativeLayout rlVideoVoice;
    @BindView(R.id.rl_video_mirror)
    public RelativeLayout rlVideoMirror;
    @BindView(R.id.rl_video_reverse)
    public RelativeLayout rlVideoReverse;
    @BindView(R.id.rl_video_gif)
    public RelativeLayout rlVideoGif;
    @BindView(R.id.rl_video_rate)
    public RelativeLayout rlVideoRate;
    @BindView(com.evmetec.vtools2.R.id.tv_title)
    public TextView tvTitle;

    /**
     * Request code given to every album launch and compared in onActivityResult; no code in this
     * class changes it from 0.
     */
    public int requestCode = 0;
    /**
     * Holds the items from the most recent accepted result.
     */
    public List<Photo> selectedPhotos = new ArrayList<>();
    public int editMode = 0; // 0-视频去水印 1-本地去水印 3-去图片水印 4-视频裁剪
    // 5-视频旋转 6-视频去声音 7-视频镜像 8-视频倒放 9-视频转GIF 10-视频变速 11-视频剪辑

    @Override
    public void initView(View mView) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code, or with any result code other than OK, are ignored,
        // and editMode keeps the value from the last click.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // Reads the selection from the intent extra under the album's result key; only the
            // path of entry 0 is forwarded.
            ArrayList<Photo> resultPhotos =
                    data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            String path = resultPhotos.get(0).path;
            Bundle bundle = new Bundle();
            bundle.putString("intent_path", path);
            bundle.putInt("intent_type", editMode);
            // Modes 1, 3 and 11 open VideoNewActivity and all other modes open VideoEditActivity.
            // For example, a rotate click sets 5, so the path goes to VideoEditActivity with
            // intent_type 5.
            if (editMode == 1 || editMode == 3 || editMode == 11) {
                navigateTo(VideoNewActivity.class, bundle);
            } else {
                navigateTo(VideoEditActivity.class, bundle);
            }
            // Replaces the stored selection rather than appending to it, after navigation has
            // started.
            this.selectedPhotos.clear();
            this.selectedPhotos.addAll(resultPhotos);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Home_Fragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Home_Fragment");
    }

    @OnClick({
            R.id.ll_video_water,
            R.id.ll_local_water,
            R.id.ll_pic_water,
            R.id.rl_video_cut,
            R.id.rl_video_rotate,
            R.id.rl_video_voice,
            R.id.rl_video_mirror,
            R.id.rl_video_reverse,
            R.id.rl_video_gif,
            R.id.rl_video_rate,
            R.id.im_banner,
            R.id.rl_video_clip
    })
    public void onViewClicked(View view) {
        // Each tool case sets editMode and logs its event, then breaks out to the album launch
        // below; only the video-watermark and banner cases return and skip it.
        switch (view.getId()) {
            case R.id.ll_video_water:
                // Mode 0 opens VideoWaterActivity directly without an album, so a click here never
                // leads to onActivityResult.
                editMode = 0;
                navigateTo(VideoWaterActivity.class, null);
                MobclickAgent.onEvent(getContext(), "home_video_water");
                return;
            case R.id.ll_local_water:
                editMode = 1;
                MobclickAgent.onEvent(getContext(), "home_local_water");
                break;
            case R.id.ll_pic_water:
                editMode = 3;
                MobclickAgent.onEvent(getContext(), "home_pic_water");
                break;
            case R.id.rl_video_clip:
                editMode = 11;
                MobclickAgent.onEvent(getContext(), "home_video_clip");
                break;
            case R.id.rl_video_cut:
                editMode = 4;
                MobclickAgent.onEvent(getContext(), "home_video_cut");
                break;
            case R.id.rl_video_rotate:
                editMode = 5;
                MobclickAgent.onEvent(getContext(), "home_video_rotate");
                break;
            case R.id.rl_video_voice:
                editMode = 6;
                MobclickAgent.onEvent(getContext(), "home_video_voice");
                break;
            case R.id.rl_video_mirror:
                editMode = 7;
                MobclickAgent.onEvent(getContext(), "home_video_mirror");
                break;
            case R.id.rl_video_reverse:
                editMode = 8;
                MobclickAgent.onEvent(getContext(), "home_video_reverse");
                break;
            case R.id.rl_video_gif:
                editMode = 9;
                MobclickAgent.onEvent(getContext(), "home_video_gif");
                break;
            case R.id.rl_video_rate:
                editMode = 10;
                MobclickAgent.onEvent(getContext(), "home_video_rate");
                break;
            case R.id.im_banner:
                // A stored user level of "2" sends the "mine" broadcast through the application,
                // and any other value opens PayActivity.
                if (("2").equals(SpUtils.getString("user.level"))) {
                    BaseApplication.instance.sendBroadcastAction("mine");
                } else {
                    navigateTo(PayActivity.class, null);
                }
                MobclickAgent.onEvent(getContext(), "home_top_banner");
                return;
        }
        // Only mode 3 takes the first branch. Every other mode that reaches here, 1 and 4 to 11,
        // takes the video branch, which also stores a one-item list holding "video".
        if (editMode == 3) {
            AlbumBuilder imgAlbum =
                    f.i.a.a.a(this, false, PhotoEngineProvider.getEngine());
            // Settings are static and shared, so a value set in one branch stays set on later
            // clicks unless it is assigned again. For example, the string set here is still in
            // place when a later click takes the video branch.
            Setting.p = "com.evmetec.vtools.fileprovider";
            Setting.e = 1;
            Setting.t = false;
            Setting.x = false;
            imgAlbum.a(requestCode);
        } else {
            AlbumBuilder videoAlbum =
                    f.i.a.a.a(this, true, PhotoEngineProvider.getEngine());
            Setting.f = 1;
            Setting.t = false;
            Setting.x = false;
            Setting.u = Arrays.asList("video");
            videoAlbum.a(requestCode);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }
}
