/*
 * Shows a picked video or image under a movable crop overlay, then turns the chosen region into an
 * FFmpeg command that either removes a watermark from that area or crops the video to it. The
 * launching intent supplies the file path and a numeric mode, and initView picks the image or
 * video viewer and sets up the overlay for that mode. Tapping next reads the crop region, builds
 * the command with FFmpegUtils and passes it to runFfmpegCommand, which locks the controls and
 * subscribes an FfmpegSubscriber. That subscriber shows progress, restores the controls on cancel
 * or error, and on finish opens VideoPlayActivity with the output file.
 */
package com.evmetec.vtools.ui

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.evmetec.vtools.R
import com.evmetec.vtools.base.BaseActivity2
import com.evmetec.vtools.databinding.ActivityVideoNewBinding
import com.evmetec.vtools.utils.FFmpegUtils
import com.evmetec.vtools.utils.FileUtils
import app.thread.UserManager
import app.crop.util.CropData
import com.misatia.crop.cropviewlibrary.view.CropView
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.lang.ref.WeakReference

/**
 * The activity is itself the listener for the aspect-ratio radio group, so ratio changes arrive in
 * onCheckedChanged.
 */
class VideoNewActivity: BaseActivity2<ActivityVideoNewBinding>(), RadioGroup.OnCheckedChangeListener {

    // 类型('1','视频去水印'),('3','图片去水印'),('11','视频剪裁')
    private var mediaType = 0
    /**
     * Comes from the intent and may be swapped for a space-free copy before any FFmpeg command is
     * built.
     */
    private var filePath: String? = null
    private var titleText: String? = null
    /**
     * Assigned only in onClick just before a command is built, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cropData: CropData
    /**
     * Set on each tap of next and read later by FfmpegSubscriber.onFinish to pass the result on.
     */
    private lateinit var outputPath:String
    /**
     * Kept so onDestroy can dispose a subscription that is still running.
     */
    private var ffmpegSubscriber: FfmpegSubscriber? = null

    override fun initView() {
        filePath = intent.getStringExtra("intent_path")
        // A missing extra gives 1, so the activity falls back to the first mode in the list above.
        mediaType = intent.getIntExtra("intent_type", 1)
        when(mediaType){
            3 -> {
                Glide.with(this).load(filePath).into(viewBinding.imageView)
                viewBinding.imageView.visibility = View.VISIBLE
                viewBinding.llBottom.llPlay.visibility = View.GONE
                viewBinding.videoView.visibility = View.GONE

                // Only positive sizes reach the crop view, so a callback reporting 0 by 0 leaves
                // the overlay's display size as it was.
                viewBinding.imageView.setRealWH{ w: Float, h: Float ->
                    if (w > 0 && h > 0) {
                        viewBinding.cropView.displayWidth = w.toInt()
                        viewBinding.cropView.displayHeight = h.toInt()
                        viewBinding.cropView.requestLayout()
                        viewBinding.cropView.invalidate()
                    }
                }
            }
            else -> {
                // Posting delays the size read until after layout; read straight away, width and
                // height would still be 0.
                viewBinding.videoView.post {
                    viewBinding.videoView.setFixedSize(viewBinding.videoView.width, viewBinding.videoView.height)
                    viewBinding.videoView.invalidate()
                    viewBinding.videoView.setVideoPath(filePath)
                    viewBinding.videoView.start()
                }
                viewBinding.imageView.visibility = View.GONE
                viewBinding.videoView.visibility = View.VISIBLE
                viewBinding.videoView.setRealWH{ w: Float, h: Float ->
                    if (w > 0 && h > 0) {
                        viewBinding.cropView.displayWidth = w.toInt()
                        viewBinding.cropView.displayHeight = h.toInt()
                        viewBinding.cropView.requestLayout()
                        viewBinding.cropView.invalidate()
                    }
                }
            }
        }
        viewBinding.cropView.visibility = View.VISIBLE
        when(mediaType){
            1 -> {
                // Starts the overlay at a scale of 0.3f, a small box the user drags over the
                // watermark.
                viewBinding.cropView.setInitScale(0.3f)
                titleText = "视频去水印"
                viewBinding.llVideoText.tvVideoText.visibility = View.VISIBLE
                viewBinding.cropView.visibility = View.VISIBLE
                viewBinding.llVideoText.tvVideoText.text = "手指移动并调整区域覆盖水印位置"
            }
            3 -> {
                viewBinding.cropView.setInitScale(0.3f)
                titleText = "图片去水印"
                viewBinding.llVideoText.tvVideoText.visibility = View.VISIBLE
                viewBinding.llVideoText.tvVideoText.text = "手指移动并调整区域覆盖水印位置"
            }
            11 -> {
                titleText = "视频剪裁"
                viewBinding.llVideoCut.rgVideoCut.visibility = View.VISIBLE
            }
        }
        // Any mode other than 1, 3 or 11 leaves titleText null, which gives an empty title.
        viewBinding.title.tvTitle.text = titleText
        viewBinding.llVideoCut.rgVideoCut.setOnCheckedChangeListener(this)
        // When playback ends isPlaying is false, so playOrPause calls start again and the video
        // loops; the button updates as well.
        viewBinding.videoView.setOnCompletionListener { playOrPause() }
        bindClicks(viewBinding.title.imBack, viewBinding.llBottom.tvNext, viewBinding.llBottom.llPlay)
    }

    // 播放或暂停视频
    fun playOrPause() {
        if (viewBinding.videoView.isPlaying) {
            viewBinding.videoView.pause()
        } else {
            viewBinding.videoView.start()
        }
        updatePlayButton()
    }

    // 更新播放按钮状态
    fun updatePlayButton() {
        val drawable = if (!viewBinding.videoView.isPlaying) {
            ContextCompat.getDrawable(this, R.mipmap.icon_video_play) // 播放图标的资源 ID
        } else {
            ContextCompat.getDrawable(this, R.mipmap.icon_video_pause) // 暂停图标的资源 ID
        }
        // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the icon
        // would have zero size and not appear.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        viewBinding.llBottom.tvPlay.setCompoundDrawables(drawable, null, null, null)
        viewBinding.llBottom.tvPlay.text = if (!viewBinding.videoView.isPlaying) "播放" else "暂停"
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // An id that is not listed leaves the current crop mode unchanged.
        when (checkedId) {
            R.id.rb_cut_zy -> {
                viewBinding.cropView.setCropMode(CropView.CropModeEnum.FREE)
            }
            R.id.rb_cut_11 -> {
                viewBinding.cropView.setCropMode(CropView.CropModeEnum.SQUARE)
            }
            R.id.rb_cut_916 -> {
                viewBinding.cropView.setCropMode(CropView.CropModeEnum.RATIO_9_16)
            }
            R.id.rb_cut_169 -> {
                viewBinding.cropView.setCropMode(CropView.CropModeEnum.RATIO_16_9)
            }
            R.id.rb_cut_43 -> {
                viewBinding.cropView.setCropMode(CropView.CropModeEnum.RATIO_4_3)
            }
            R.id.rb_cut_34 -> {
                viewBinding.cropView.setCropMode(CropView.CropModeEnum.RATIO_3_4)
            }
            else -> {}
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            com.evmetec.vtools2.R.id.im_back -> {
                finish()
            }
            R.id.tv_next -> {
                // Mode 11 (crop) needs no check; every other mode needs ensureLoginAndMembership
                // to return true, otherwise the tap does nothing here.
                if (mediaType == 11 || UserManager.ensureLoginAndMembership(this)) {
                    outputPath = FileUtils.createFilePath(".mp4")
                    // Both output names are made up front; only image mode uses the .jpg path,
                    // replacing outputPath with it.
                    val outputPathJpg = FileUtils.createFilePath(".jpg")
                    try {
                        // A path that contains spaces is renamed through
                        // UserManager.renameWithoutSpaces before it goes into any command.
                        if (filePath?.contains(" ")!!){
                            filePath = UserManager.renameWithoutSpaces(filePath)
                        }
                        when(mediaType){
                            3 -> {
                                outputPath = outputPathJpg
                                // The crop view is given the decoded bitmap so it can compute the
                                // region against that image rather than the on-screen overlay
                                // alone.
                                val cropData = viewBinding.cropView.getImageCropData(BitmapFactory.decodeFile(filePath))
                                this.cropData = cropData
                                val commands = FFmpegUtils.cleanWaterMark( filePath, outputPath, cropData!!.x, cropData.y, cropData.cropWidth, cropData.cropHeight)
                                runFfmpegCommand(commands)
                            }
                            11 -> {
                                cropData = viewBinding.cropView.cropData
                                // The same crop data is applied to the video view before the clip
                                // command is built from its x, y, width and height.
                                viewBinding.videoView.applyCropData(cropData)
                                val commands = FFmpegUtils.clipVideo( filePath, outputPath, cropData.x, cropData.y, cropData.cropWidth, cropData.cropHeight)
                                runFfmpegCommand(commands)
                            }
                            else -> {
                                cropData = viewBinding.cropView.cropData
                                viewBinding.videoView.applyCropData(cropData)
                                val commands = FFmpegUtils.cleanWaterMark( filePath, outputPath, cropData.x, cropData.y, cropData.cropWidth, cropData.cropHeight)
                                runFfmpegCommand(commands)
                            }
                        }
                    } catch (e: Exception) {
                        // Only exceptions thrown while the command is being prepared or started
                        // land here; FFmpeg failures come back later through onError.
                        showToast("视频编译失败，请换个视频试试")
                    }
                }
            }
            R.id.ll_play -> {
                playOrPause()
            }
        }
    }

    /**
     * Playback and every control are disabled while FFmpeg runs, so a second command cannot start
     * or the crop shape change. The loading panel covers the screen until a callback hides it and
     * enables them again.
     */
    fun runFfmpegCommand(commands:Array<String>){
        viewBinding.videoView.pause()
        updatePlayButton()
        viewBinding.llBottom.tvNext.isEnabled = false
        viewBinding.llBottom.llPlay.isEnabled = false
        // Every child of the ratio group is disabled, so the crop mode stays fixed while FFmpeg
        // runs.
        val count:Int = viewBinding.llVideoCut.rgVideoCut.childCount
        for (i in 0 until count) {
            viewBinding.llVideoCut.rgVideoCut.getChildAt(i).isEnabled = false
        }
        viewBinding.dialog.llLoading.visibility = View.VISIBLE
        // The subscriber receives this activity, and its callbacks reach the views only through
        // activityRef.
        ffmpegSubscriber = FfmpegSubscriber(this)
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(commands)
            .subscribe(ffmpegSubscriber)
    }

    inner class FfmpegSubscriber(act: VideoNewActivity): RxFFmpegSubscriber() {
        private val activityRef = WeakReference<VideoNewActivity>(act)

        /**
         * On success the output path and the same mode are handed to VideoPlayActivity, and this
         * screen closes.
         */
        override fun onFinish() {
            activityRef.get()?.apply {
                hideLoading(this)
                val bundle = Bundle().apply {
                    putString("intent_path", outputPath)
                    putInt("intent_type", mediaType)
                }
                launch(VideoPlayActivity::class.java, bundle)
                finish()
            }
        }

        override fun onProgress(progress: Int, progressTime: Long) {
            activityRef.get()?.apply {
                // Progress at or below 0 is shown as 1, so a run that reports 0 or -1 still shows
                // some movement on the loading view.
                viewBinding.dialog.mLoadingView.progress = if (progress > 0) progress else 1
            }
        }

        /**
         * Cancel and error both just hide the loading panel and bring the controls back, with no
         * message shown.
         */
        override fun onCancel() {
            activityRef.get()?.apply {
                hideLoading(this)
            }
        }

        override fun onError(message: String) {
            activityRef.get()?.apply {
                hideLoading(this)
            }
        }

        private fun hideLoading(act: VideoNewActivity){
            act.viewBinding.dialog.llLoading.visibility = View.GONE
            // The controls that runFfmpegCommand disabled come back, so a failed or cancelled
            // run can be tried again.
            act.viewBinding.llBottom.tvNext.isEnabled = true
            act.viewBinding.llBottom.llPlay.isEnabled = true
            for (i in 0 until act.viewBinding.llVideoCut.rgVideoCut.childCount) {
                act.viewBinding.llVideoCut.rgVideoCut.getChildAt(i).isEnabled = true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each cleanup call sits in one try block, so if one throws, the calls after it are
        // skipped and the exception is ignored.
        try {
            mainHandler.removeCallbacksAndMessages(null)
            viewBinding.videoView.release()
            // Stops the shared RxFFmpeg instance, so a command that is still running does not
            // outlive the screen.
            RxFFmpegInvoke.getInstance().exit()
            ffmpegSubscriber?.dispose()
        } catch (e: Exception) {

        }
        System.gc()
    }
}
