/*
 * Plays the video whose path comes in the "intent_path" extra with an RxFFmpegPlayerView running
 * the system MediaPlayer core, pausing and resuming it with the activity and releasing it on
 * destroy. The back and right title buttons finish the activity. The save button pauses playback
 * and returns unless UserManager.ensureLoginAndMembership passes; then it requests storage write
 * permission and hands the result to the grant or deny listener. triggerPermissions lets other
 * code open the permission settings page through the base askPermissions.
 */
package com.evmetec.vtools.ui

import android.util.Log
import android.view.View
import com.evmetec.vtools.base.BaseActivity2
import com.evmetec.vtools.databinding.ActivityWaterPlayBinding
import com.evmetec.vtools.view.RuntimeRationale
import com.evmetec.vtools2.R
import com.yanzhenjie.permission.AndPermission
import app.listeners.PlayPermissionDenyListener
import app.listeners.PlayPermissionGrantListener
import app.thread.UserManager
import io.microshow.rxffmpeg.player.MeasureHelper
import io.microshow.rxffmpeg.player.RxFFmpegPlayerControllerImpl
import io.microshow.rxffmpeg.player.RxFFmpegPlayerView

class PlayActivity : BaseActivity2<ActivityWaterPlayBinding>() {
    var path: String? = null

    companion object  {
        fun triggerPermissions(playActivity: PlayActivity) {
            playActivity.askPermissions()
        }
    }
    override fun initView() {
        // The extra is null when absent, and the value is passed to play unchanged.
        this.path = intent.getStringExtra("intent_path")
        Log.i("PlayActivity", "==path===$path")

        viewBinding.title.tvRight.visibility = View.VISIBLE
        viewBinding.title.tvRight.text = "返回首页"
        viewBinding.title.tvTitle.text = "预览效果"
        // All three views route to onClick below through the base bindClicks.
        bindClicks(viewBinding.title.imBack, viewBinding.title.tvRight, viewBinding.tvSave)

        viewBinding.mPlayerView!!.run {
            // 内置MediaPlayer
// 切换播放内核
            switchPlayerCore(RxFFmpegPlayerView.PlayerCoreType.PCT_SYSTEM_MEDIA_PLAYER)

            setController(RxFFmpegPlayerControllerImpl(this@PlayActivity),MeasureHelper.FitModel.FM_DEFAULT )

// 播放视频
            play(path, true)
            // Touch on the texture view is turned off after playback starts.
            setTextureViewEnabledTouch(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.mPlayerView!!.release()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.mPlayerView.pause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.mPlayerView.resume()
    }

    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.im_back -> finish()
            com.evmetec.vtools.R.id.tv_right -> finish()
            com.evmetec.vtools.R.id.tv_save -> {
                // Playback is paused before the login check, so it stays paused even when the
                // check fails and the method returns.
                viewBinding.mPlayerView.pause()
                if (!UserManager.ensureLoginAndMembership(this)) {
                    return
                }
                AndPermission.with(this)
                    .runtime()
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .rationale(RuntimeRationale())
                    .onGranted(PlayPermissionGrantListener(this))
                    .onDenied(PlayPermissionDenyListener(this))
                    .start()
            }
        }
    }
}
