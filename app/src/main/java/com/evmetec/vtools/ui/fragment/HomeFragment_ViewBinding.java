/*
 * Connects HomeFragment to its inflated layout. It fills the fragment's view fields, sends clicks
 * from twelve views to onViewClicked, and keeps its own reference to each clickable view so unbind
 * can later detach the listeners. The constructor is marked for the UI thread and runs once the
 * layout exists, and unbind may run only once per binding.
 */
package com.evmetec.vtools.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evmetec.vtools.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind, which uses it to tell whether the binding has already
   * been cleared.
   */
  public HomeFragment target;

  /**
   * One field per clickable view, kept only so unbind can remove the listener set on it.
   */
  public View llVideoWaterView;

  public View llLocalWaterView;

  public View llPicWaterView;

  public View rlVideoCutView;

  public View rlVideoRotateView;

  public View rlVideoVoiceView;

  public View rlVideoMirrorView;

  public View rlVideoReverseView;

  public View rlVideoGifView;

  public View rlVideoRateView;

  public View imBannerView;

  public View rlVideoClipView;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Reused for each block: the view is looked up once, cast into the fragment field, stored
    // here, and then given its click handler.
    View view;
    // The description names both the field and the method, so the exception for a missing view
    // says which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_video_water, "field 'llVideoWater' and method 'onViewClicked'");
    target.llVideoWater = Utils.castView(view, R.id.ll_video_water, "field 'llVideoWater'", LinearLayout.class);
    llVideoWaterView = view;
    // The debouncing listener ignores repeat clicks until it is re-enabled on the main thread, so
    // a fast double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Every handler leads to the same onViewClicked, which tells the views apart by their ids.
    view = Utils.findRequiredView(source, R.id.ll_local_water, "field 'llLocalWater' and method 'onViewClicked'");
    target.llLocalWater = Utils.castView(view, R.id.ll_local_water, "field 'llLocalWater'", LinearLayout.class);
    llLocalWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pic_water, "field 'llPicWater' and method 'onViewClicked'");
    target.llPicWater = Utils.castView(view, R.id.ll_pic_water, "field 'llPicWater'", LinearLayout.class);
    llPicWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The tool rows from here on are cast as RelativeLayout to match their field types in the
    // fragment; a view of another type throws at this point.
    view = Utils.findRequiredView(source, R.id.rl_video_cut, "field 'rlVideoCut' and method 'onViewClicked'");
    target.rlVideoCut = Utils.castView(view, R.id.rl_video_cut, "field 'rlVideoCut'", RelativeLayout.class);
    rlVideoCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_rotate, "field 'rlVideoRotate' and method 'onViewClicked'");
    target.rlVideoRotate = Utils.castView(view, R.id.rl_video_rotate, "field 'rlVideoRotate'", RelativeLayout.class);
    rlVideoRotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_voice, "field 'rlVideoVoice' and method 'onViewClicked'");
    target.rlVideoVoice = Utils.castView(view, R.id.rl_video_voice, "field 'rlVideoVoice'", RelativeLayout.class);
    rlVideoVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_mirror, "field 'rlVideoMirror' and method 'onViewClicked'");
    target.rlVideoMirror = Utils.castView(view, R.id.rl_video_mirror, "field 'rlVideoMirror'", RelativeLayout.class);
    rlVideoMirrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_reverse, "field 'rlVideoReverse' and method 'onViewClicked'");
    target.rlVideoReverse = Utils.castView(view, R.id.rl_video_reverse, "field 'rlVideoReverse'", RelativeLayout.class);
    rlVideoReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_gif, "field 'rlVideoGif' and method 'onViewClicked'");
    target.rlVideoGif = Utils.castView(view, R.id.rl_video_gif, "field 'rlVideoGif'", RelativeLayout.class);
    rlVideoGifView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_rate, "field 'rlVideoRate' and method 'onViewClicked'");
    target.rlVideoRate = Utils.castView(view, R.id.rl_video_rate, "field 'rlVideoRate'", RelativeLayout.class);
    rlVideoRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The title is bound as a field only and gets no click handler.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.evmetec.vtools2.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The banner and the clip row have no fragment field, only a click binding, so they are stored
    // here but never cast.
    view = Utils.findRequiredView(source, R.id.im_banner, "method 'onViewClicked'");
    imBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_clip, "method 'onViewClicked'");
    rlVideoClipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check runs before target is cleared, so a second call throws instead of detaching
    // listeners again.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before the reference is dropped, so the views can no longer call
    // into the fragment; the fragment's own view fields are not touched.
    llVideoWaterView.setOnClickListener(null);
    llVideoWaterView = null;
    llLocalWaterView.setOnClickListener(null);
    llLocalWaterView = null;
    llPicWaterView.setOnClickListener(null);
    llPicWaterView = null;
    rlVideoCutView.setOnClickListener(null);
    rlVideoCutView = null;
    rlVideoRotateView.setOnClickListener(null);
    rlVideoRotateView = null;
    rlVideoVoiceView.setOnClickListener(null);
    rlVideoVoiceView = null;
    rlVideoMirrorView.setOnClickListener(null);
    rlVideoMirrorView = null;
    rlVideoReverseView.setOnClickListener(null);
    rlVideoReverseView = null;
    rlVideoGifView.setOnClickListener(null);
    rlVideoGifView = null;
    rlVideoRateView.setOnClickListener(null);
    rlVideoRateView = null;
    // The two views bound only for clicks are detached in the same way.
    imBannerView.setOnClickListener(null);
    imBannerView = null;
    rlVideoClipView.setOnClickListener(null);
    rlVideoClipView = null;
  }
}
