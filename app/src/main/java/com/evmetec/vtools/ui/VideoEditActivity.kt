/*
 * Runs one ffmpeg edit on a single video picked by the "intent_type" extra (trim, rotate, mirror,
 * mute, reverse, speed change or GIF), previewing the video in an on-screen player. initView picks
 * the panel and title, and initData loads the thumbnail strip and wires the scroll, mirror and
 * speed listeners that set the shared clip, rotation, mirror and speed fields. loadThumbnails
 * pulls frames on an AsyncTask and hands them to ThumbHandler on the main thread through numbered
 * messages. Next builds an ffmpeg argument list from those fields and runs it through
 * RxFFmpegInvoke. FfmpegTaskSubscriber either opens VideoPlayActivity with the output path or
 * restores the controls.
 */
package com.evmetec.vtools.ui

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evmetec.vtools.R
import com.evmetec.vtools.base.BaseActivity2
import com.evmetec.vtools.base.BaseApplication
import com.evmetec.vtools.databinding.ActivityVideoEditBinding
import com.evmetec.vtools.ui.video.ThumbAdapter

import app.listeners.MirrorModeListener
import app.listeners.SpeedSelectHandler
import app.listeners.ThumbnailScrollListener
import app.listeners.VideoEditCompletionListener
import app.listeners.VideoEditStartRunnable

import app.crop.util.DensityUtil
import com.evmetec.vtools.utils.FileUtils as PathUtils
import app.thread.UserManager
import org.apache.commons.io.FileUtils

import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.Executors

import kotlin.math.roundToInt

/**
 * 视频处理
 */
class VideoEditActivity : BaseActivity2<ActivityVideoEditBinding>() {

    companion object {

        /**
         * Called by FfmpegTaskSubscriber after a run finishes, is cancelled or fails, always on a
         * VideoEditActivity whose binding is already inflated.
         */
        @JvmStatic
        fun hideLoading(videoEditActivity: VideoEditActivity) {
            videoEditActivity.viewBinding.dialog.llLoading.visibility = View.GONE
            // The controls that Next disabled come back, so a failed or cancelled run can be
            // tried again.
            with(videoEditActivity.viewBinding) {
                for (control in listOf(bottom.tvNext, bottom.llPlay, rotate.tvRotateNi, rotate.tvRotateSh, mirror.rbMirrorHor, mirror.rbMirrorVer)) control.isEnabled = true
                for (i in 0 until mirror.rgMirror.childCount) mirror.rgMirror.getChildAt(i).isEnabled = true
            }
        }

        /**
         * Static entry point that only forwards to togglePlayback on the given activity.
         */
        @JvmStatic
        fun togglePlaybackStatic(videoEditActivity: VideoEditActivity) {
            videoEditActivity.togglePlayback()
        }
    }

    lateinit var context: Context

    var thumbAdapter: ThumbAdapter? = null
    var layoutManager: LinearLayoutManager? = null

    /**
     * Whole length in milliseconds from the retriever's duration metadata, set once in
     * loadThumbnails.
     */
    var videoDurationMs: Int = 0
    /**
     * Length of the clip in whole seconds, capped at 60: a 45000 ms video gives 45, a 90000 ms
     * video gives 60.
     */
    var maxClipSeconds: Int = 60
    var clipStartMs = 0f
    /**
     * loadThumbnails first stores whole seconds here, for example 59950 ms gives (59950 + 100) /
     * 1000 = 60; the scroll listener later stores milliseconds.
     */
    var clipEndMs = 0f

    var scrollOffset = 0
    var scrollRange = 0

    var lastClickTime = 0L

    var thumbTask: AsyncTask<Void, Void, Boolean>? = null
    var videoPath: String? = null

    /**
     * Degrees in steps of 90 (0, 90, 180, 270) while the rotate buttons are used; the rotate
     * command in onClick overwrites it with a transpose code.
     */
    var rotation = 0
    var outputPath: String? = null

    var ffmpegSubscriber: FfmpegTaskSubscriber? = null

    /**
     * onClick turns value 2 into ffmpeg vflip and any other value into hflip.
     */
    var mirrorMode: Int = 1

    var playbackSpeed = 1.0f

    /**
     * Read from the "intent_type" extra in initView; it picks both the visible panel and the
     * ffmpeg command built on Next.
     */
    var editType: Int = 4
    var titleText = "编辑"

    /**
     * Filled by ThumbHandler at the frame index, copied into the adapter when loading ends, and
     * recycled and set to null in onDestroy.
     */
    var thumbBitmaps: MutableList<Bitmap?>? = ArrayList()

    /**
     * Keeps the first onResume from starting the player; later resumes restart playback that
     * onPause paused.
     */
    var hasResumed = false
    override fun initView() {
        thumbAdapter = ThumbAdapter(this)

        layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        viewBinding.thumb.localRecyclerView.layoutManager = layoutManager
        viewBinding.thumb.localRecyclerView.adapter = thumbAdapter

        // Sets the thumbnail view's minInterval to 25 dp.
        viewBinding.thumb.localThumbView.minInterval =
            DensityUtil.dpToPx(25)

        editType = intent.getIntExtra("intent_type", 1)
        // Types 1 and 3 show the same hint text; an editType with no branch keeps the title "编辑"
        // and shows no extra panel.
        when (editType) {
            1 -> {
                titleText = "视频去水印"
                viewBinding.text.tvVideoText.visibility = View.VISIBLE
                viewBinding.text.tvVideoText.text = "手指移动并调整区域覆盖水印位置"
            }
            3 -> {
                titleText = "图片去水印"
                viewBinding.text.tvVideoText.visibility = View.VISIBLE
                viewBinding.text.tvVideoText.text = "手指移动并调整区域覆盖水印位置"
            }
            4 -> {
                titleText = "视频剪辑"
                viewBinding.thumb.llVideoThumbnail.visibility = View.VISIBLE
            }
            5 -> {
                titleText = "视频旋转"
                viewBinding.rotate.llVideoRotate.visibility = View.VISIBLE
            }
            6 -> {
                titleText = "视频去声音"
                viewBinding.text.tvVideoText.visibility = View.VISIBLE
                viewBinding.text.tvVideoText.text = "点击下一步即可去除声音"
            }
            7 -> {
                titleText = "视频镜像"
                viewBinding.mirror.rgMirror.visibility = View.VISIBLE
            }
            8 -> {
                titleText = "视频倒放"
                viewBinding.text.tvVideoText.visibility = View.VISIBLE
                viewBinding.text.tvVideoText.text = "无需任何操作，点击下一步即可"
            }
            9 -> {
                titleText = "视频转GIF"
                viewBinding.thumb.llVideoThumbnail.visibility = View.VISIBLE
            }
            10 -> {
                titleText = "视频变速"
                viewBinding.speed.llVideoSpeed.visibility = View.VISIBLE
            }
        }
        viewBinding.title.tvTitle.text = titleText

        bindClicks(
            viewBinding.title.imBack,
            viewBinding.rotate.tvRotateNi,
            viewBinding.rotate.tvRotateSh,
            viewBinding.bottom.tvNext,
            viewBinding.bottom.llPlay,
        )
    }

    /**
     * 加载视频缩略图
     */
    fun loadThumbnails() {

        // Each frame is read later by the background task, so the retriever stays open after this
        // method returns and is released only at the end of doInBackground.
        val retriever = MediaMetadataRetriever();
        // The duration metadata is asserted non-null; if it is missing or not numeric, the
        // retriever is released and the exception propagates to initData, which shows the
        // unsupported-format toast and finishes.
        try {
            retriever.setDataSource(this, Uri.parse(videoPath))
            videoDurationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toInt()
        } catch (e: Exception) {
            retriever.release()
            throw e
        }
        // The same cap applies to trimming and to GIF output, so neither can be longer than 60
        // seconds.
        maxClipSeconds = if (videoDurationMs / 1000 >= 60) 60 else videoDurationMs / 1000
        clipEndMs = ((videoDurationMs + 100) / 1000).toFloat()

        // Shows the selected length in seconds: the rounded clipEndMs for videos under a minute,
        // and maxClipSeconds otherwise.
        if (clipEndMs < 60) {
            viewBinding.thumb.localSelTimeTv.text = "已选取${clipEndMs.roundToInt()}秒"
        } else {
            viewBinding.thumb.localSelTimeTv.text = "已选取${maxClipSeconds.toFloat().roundToInt()}秒"
        }

        // interval is in microseconds, the unit getFrameAtTime takes; frame i is read at gap * i.
        var frameCount: Int
        var interval: Int
        val durations = videoDurationMs
        // About one minute gives 10 frames: 60000 ms gives an interval of 60000 / 10 * 1000 =
        // 6000000 µs, which is 6 s.
        if (durations in 59900..60299) {
            frameCount = 10
            interval = durations / 10 * 1000
        } else {
            // 2500 ms gives one frame at time 0; 8000 ms gives two frames, at 0 and at 3 s.
            if (durations <= 3000) {
                frameCount = 1
                interval = 100 * 1000
            } else if (durations in 3001..12000) {
                frameCount = 2
                interval = 3000 * 1000
            } else {
                // Longer videos get one frame per 6 s: 90000 ms gives 90000000 / 6000000 = 15
                // frames.
                interval = 6 * 1000 * 1000
                // Long arithmetic, since videoDurationMs * 1000 overflows an Int once the duration
                // passes about 2147483 ms (roughly 35.8 minutes).
                frameCount = (videoDurationMs * 1000L / interval).toInt()
            }
        }
        val frame = frameCount
        val gap = interval

        // myHandler runs on the main thread and handles its messages in the order they were sent,
        // so the clear (3) comes before each add (1), and the refresh (2) sent from onPostExecute
        // comes after all of them.
        thumbTask = object : AsyncTask<Void, Void, Boolean>() {
            override fun doInBackground(vararg params: Void): Boolean? {
                // 清空已有缩略图
                myHandler.sendEmptyMessage(3)
                for (i in 0 until frame) {
                    // OPTION_CLOSEST_SYNC returns the nearest keyframe, so thumbnails can come
                    // from slightly different times than requested; the result may be null, which
                    // keeps its place in the strip as an empty thumbnail.
                    val bitmap = retriever.getFrameAtTime((gap * i).toLong(), MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    val message = myHandler.obtainMessage()
                    // 添加一张缩略图
                    message.what = 1
                    message.obj = bitmap
                    // Because the list is cleared first and the indices arrive in order 0, 1, 2,
                    // …, inserting at arg1 always appends.
                    message.arg1 = i
                    myHandler.sendMessage(message)
                }
                retriever.release()
                return true
            }

            override fun onPostExecute(aBoolean: Boolean?) {
                // 刷新缩略图列表
                myHandler.sendEmptyMessage(2)
            }
        }
        thumbTask?.execute()
    }

    /**
     * Handles what 0 by starting thumbRunnable on a new single-thread executor, what 1 and 3 by
     * switching thumbUpdatesEnabled on and off, and what 4 by closing the screen.
     */
    var mainHandler2: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {

                0 -> {
                    Executors.newSingleThreadExecutor().execute(thumbRunnable)
                }
                1 -> { // 开始更新滚动条的逻辑
                    thumbUpdatesEnabled = true
                }
                3 -> { // 重置滚动条更新的变量值
                    thumbUpdatesEnabled = false
                }
                4 -> {
                    finish()
                }
            }
        }
    }

    @Volatile
    var destroyed = false
    @Volatile
    var thumbUpdatesEnabled = false

    /**
     * 每步子线程消息滚动控制任务（滚动）
     */
    val thumbRunnable = object : Runnable {
        // Polls every 200 ms: while updates are off it only sleeps, while they are on it posts
        // what 2 to mainHandler2, and it returns once onDestroy sets destroyed.
        override fun run() {
            while (true) {
                if (destroyed) return
                if (!thumbUpdatesEnabled) {
                    try {
                        Thread.sleep(200)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    continue
                }
                mainHandler2.sendEmptyMessage(2)
                try {
                    Thread.sleep(200)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Holds the activity through a WeakReference, so a queued message that arrives after the
     * activity is gone is dropped.
     */
    val myHandler: Handler = ThumbHandler(this)


    /**
     * 切换播放状态
     */
    fun togglePlayback() {
        if (viewBinding.videoView.isPlaying) {
            viewBinding.videoView.pause()
        } else {
            viewBinding.videoView.start()
        }
        // The button is updated after start or pause so its icon and text follow the new isPlaying
        // state.
        updatePlayButton()
    }

    /**
     * 切换播放按钮取决于视频状态
     */
    fun updatePlayButton() {
        val resId = if (viewBinding.videoView.isPlaying) {
            R.mipmap.icon_video_pause
        } else {
            R.mipmap.icon_video_play
        }
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
        // intrinsic size first.
        val drawable = ContextCompat.getDrawable(this, resId)
        drawable?.setBounds(
            0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight
        )
        viewBinding.bottom.tvPlay.setCompoundDrawables(drawable, null, null, null)
        viewBinding.bottom.tvPlay.text = if (viewBinding.videoView.isPlaying) "暂停" else "播放"
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        // Ignores any click within 500 ms of the last accepted one, so a double tap on Next cannot
        // start two ffmpeg runs.
        if (System.currentTimeMillis() - lastClickTime < 500) return
        lastClickTime = System.currentTimeMillis()
        var cmd: Array<String>? = null
        when (v?.id) {
            com.evmetec.vtools2.R.id.im_back -> {
                onBackPressed()
            }
            R.id.tv_rotate_sh -> {//顺时针旋转90
                // Clockwise steps go 0 → 90 → 180 → 270 → 0; the counterclockwise branch goes the
                // other way, wrapping from 0 to 270.
                rotation = if (rotation < 270) rotation + 90 else 0
                viewBinding.videoView.setRotate(rotation)
            }
            R.id.tv_rotate_ni -> {//逆时针旋转90
                rotation = if (rotation > 0) rotation - 90 else 270
                viewBinding.videoView.setRotate(rotation)
            }
            R.id.tv_next -> {
                // Each command below is split on single spaces into arguments, so a path
                // containing a space would become several arguments; the path is replaced by the
                // value renameWithoutSpaces returns.
                if (videoPath!!.contains(" ")) {
                    videoPath = UserManager.renameWithoutSpaces(videoPath)
                }
                outputPath = PathUtils.createFilePath(".mp4")
                val gifPath = PathUtils.createFilePath(".gif")

                when (editType) {
                    4 -> {
                        titleText = "视频剪裁"
                        // Clips shorter than 5 s are re-encoded with libx264 and aac; longer ones
                        // are stream-copied with -c copy. The start second is truncated, so a
                        // clipStartMs of 12500 gives -ss 12.
                        cmd = (if (maxClipSeconds < 5)
                            String.format("ffmpeg -ss %s -t %s -i %s -c:v libx264 -c:a aac -strict experimental -b:a 98k %s", (clipStartMs / 1000).toInt(), maxClipSeconds, videoPath, outputPath) else
                            String.format(
                                "ffmpeg -y -i %s -ss %d -t %d -c copy %s", videoPath, (clipStartMs / 1000).toInt(), maxClipSeconds, outputPath
                            )).split(" ").toTypedArray()
                    }
                    // Types 3 and 1 leave cmd null, so Next only changes the title and no ffmpeg
                    // run starts.
                    3 -> {
                        titleText = "图片去水印"
                        viewBinding.text.tvVideoText.visibility = View.VISIBLE
                        viewBinding.text.tvVideoText.text = "手指移动并调整区域覆盖水印位置"
                    }
                    1 -> {
                        titleText = "视频去水印"
                    }
                    10 -> {
                        titleText = "视频变速"
                        val speed = playbackSpeed
                        var filter = "atempo=$speed"
                        // One atempo filter takes only 0.5 to 2.0, so other speeds are chained:
                        // 0.25 gives atempo=0.5,atempo=0.5 with setpts=4.0, and 3.0 gives
                        // atempo=2.0,atempo=1.5.
                        if (speed < 0.5f) {
                            filter = "atempo=0.5,atempo=${speed / 0.5f}"
                        } else if (speed > 2.0f) {
                            filter = "atempo=2.0,atempo=${speed / 2.0f}"
                        }
                        // setpts scales video timestamps by 1/speed while atempo changes the
                        // audio, so picture and sound keep the same new duration.
                        cmd = String.format(
                            "ffmpeg -y -i %s -filter_complex [0:v]setpts=%s*PTS[v];[0:a]%s[a] -map [v] -map [a] %s",
                            videoPath, 1.0f / speed, filter, outputPath
                        ).split(" ").toTypedArray()
                    }
                    6 -> {
                        titleText = "视频去声音"
                        // -an removes the audio stream, and -vcodec copy keeps the video stream
                        // without re-encoding.
                        cmd = "ffmpeg -y -i $videoPath -vcodec copy -an $outputPath".split(" ").toTypedArray()
                    }
                    9 -> {
                        titleText = "视频转GIF"
                        outputPath = gifPath
                        // The output path is switched to the .gif path; the GIF uses the same
                        // start second and clip length as trimming, scaled to 300x300.
                        cmd = "ffmpeg -y -i $videoPath -ss ${(clipStartMs / 1000).toInt()} -t $maxClipSeconds -s 300x300 -f gif $outputPath".split(" ").toTypedArray()
                    }
                    5 -> {
                        // Maps degrees to ffmpeg transpose codes: 90 gives 1 (clockwise), 270
                        // gives 2 (counterclockwise), and 180 gives 4, which is only a marker for
                        // the two-step command below.
                        val x = when (rotation) {
                            180 -> 4
                            90 -> 1
                            270 -> 2
                            else -> 0
                        }
                        rotation = x
                        cmd = "ffmpeg -y -i $videoPath -vf transpose=$x -b:v 600k $outputPath"
                            .split(" ").toTypedArray()
                        // No turn keeps the picture as it is; transpose=0 would turn and flip it.
                        if (rotation == 0) {
                            cmd = "ffmpeg -y -i $videoPath -b:v 600k $outputPath".split(" ").toTypedArray()
                        }
                        // 180 degrees is made from two counterclockwise quarter turns, because no
                        // single transpose value turns by 180.
                        if (rotation == 4) {
                            cmd = "ffmpeg -y -i $videoPath -vf transpose=2,transpose=2 -b:v 600k $outputPath".split(" ").toTypedArray()
                        }
                    }
                    8 -> {
                        titleText = "视频倒放"
                        val length = FileUtils.sizeOf(File(videoPath))
                        // The reverse and areverse filters work on the whole file, so sources
                        // above 30000000 bytes are refused with a toast and no run starts.
                        if (length > 30000000) {
                            showToast("视频文件过大")
                            return
                        }
                        cmd = String.format("ffmpeg -y -i %s -vf reverse -af areverse -preset superfast %s", videoPath, outputPath).split(" ").toTypedArray()
                    }
                    7 -> {
                        titleText = "视频镜像"
                        val mirror = if (mirrorMode == 2) "ffmpeg -y -i %s -vf vflip %s" else "ffmpeg -y -i %s -vf hflip %s"
                        cmd = String.format(mirror, videoPath, outputPath).split(" ").toTypedArray()
                    }
                }

                if (cmd != null) {
                    viewBinding.videoView.pause()
                    updatePlayButton()

                    // The controls are disabled while ffmpeg runs; only onFinish leaves the
                    // screen, while cancel and error hide the loading view and enable the
                    // controls again.
                    viewBinding.bottom.tvNext.isEnabled = false
                    viewBinding.bottom.llPlay.isEnabled = false
                    viewBinding.rotate.tvRotateNi.isEnabled = false
                    viewBinding.rotate.tvRotateSh.isEnabled = false
                    viewBinding.mirror.rbMirrorHor.isEnabled = false
                    viewBinding.mirror.rbMirrorVer.isEnabled = false
                    val radioGroup = viewBinding.mirror.rgMirror
                    for (i in 0 until radioGroup.childCount) {
                        val radioButton = radioGroup.getChildAt(i)
                        radioButton.isEnabled = false
                    }
                    // The loading view stays visible until hideLoading runs from one of the
                    // subscriber callbacks.
                    viewBinding.dialog.llLoading.visibility = View.VISIBLE

                    // The subscriber is kept in a field so onDestroy can dispose it if the screen
                    // closes during a run.
                    ffmpegSubscriber = FfmpegTaskSubscriber(this)
                    RxFFmpegInvoke.getInstance().runCommandRxJava(cmd).subscribe(ffmpegSubscriber)
                }
            }
            R.id.ll_play -> {
                togglePlayback()
            }
        }
    }

    /**
     * Each callback first checks that the WeakReference still returns the activity before it
     * touches views.
     */
    inner class FfmpegTaskSubscriber(act: VideoEditActivity) : RxFFmpegSubscriber() {
        val activityRef: WeakReference<VideoEditActivity> = WeakReference(act)
        override fun onFinish() {
            if (activityRef.get() != null) {
                hideLoading(this@VideoEditActivity)
                val bundle = Bundle()
                bundle.putString("intent_path", this@VideoEditActivity.outputPath)
                bundle.putInt("intent_type", this@VideoEditActivity.editType)
                // The next screen gets the output file in "intent_path" and the edit type in
                // "intent_type"; this screen then finishes.
                this@VideoEditActivity.launch(VideoPlayActivity::class.java, bundle)
                this@VideoEditActivity.finish()
            }
        }

        override fun onProgress(progress: Int, progressTime: Long) {
            if (activityRef.get() != null) {
                // Progress of 0 or below is shown as 1, so the loading view never shows zero while
                // ffmpeg is running.
                this@VideoEditActivity.viewBinding.dialog.mLoadingView.setProgress(if (progress <= 0) 1 else progress)
            }
        }

        override fun onCancel() {
            if (activityRef.get() != null) {
                hideLoading(this@VideoEditActivity)
            }
        }

        override fun onError(message: String) {
            if (activityRef.get() != null) {
                hideLoading(this@VideoEditActivity)
            }
        }
    }

    /**
     * destroyed is set here so thumbRunnable exits on its next check; an exception at any step
     * skips the steps after it, with nothing logged.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            mainHandler2.removeCallbacksAndMessages(null)
            destroyed = true
            viewBinding.videoView.releasePlayer()
            for (bitmap in thumbBitmaps!!) {
                bitmap?.recycle()
            }
            thumbBitmaps = null
            thumbTask?.cancel(true)
            thumbTask = null
            RxFFmpegInvoke.getInstance().exit()
            ffmpegSubscriber?.dispose()
        } catch (e: Exception) {
        }
        System.gc()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        if (hasResumed) {
            viewBinding.videoView.start()
        }
        hasResumed = true
    }

    override fun initData() {
        // The path is read before loadThumbnails, because the retriever opens it as a Uri.
        videoPath = intent.getStringExtra("intent_path")
        try {
            loadThumbnails()
        } catch (e: Exception) {
            Toast.makeText(this, "文件格式不支持", Toast.LENGTH_SHORT).show()
            finish()
        }

        ArrayList<String?>().add(videoPath)

        // The player is set up after the thumbnail work has started.
        viewBinding.videoView.post(VideoEditStartRunnable(this, videoPath))
        viewBinding.videoView.setOnCompletionListener(VideoEditCompletionListener(this))
        viewBinding.thumb.localRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Maps the visible strip position to a clip start: the left handle's offset within
                // the scroll range, less a 40 dp margin, as a fraction of the range, times
                // videoDurationMs; the end is that start plus maxClipSeconds * 1000.
                scrollRange = viewBinding.thumb.localRecyclerView.computeHorizontalScrollRange()
                scrollOffset = viewBinding.thumb.localRecyclerView.computeHorizontalScrollOffset()
                val fl = (scrollOffset + viewBinding.thumb.localThumbView.getLeftInterval() - DensityUtil.dpToPx(40)) / scrollRange
                clipStartMs = videoDurationMs * fl
                clipEndMs = (maxClipSeconds * 1000 + clipStartMs.toInt()).toFloat()

                // When the strip is scrolled to its end and the selection spans the whole
                // thumbnail view, the clip is pinned to the end of the video, so a 90000 ms video
                // with a 60 s clip gets start 30000 and end 90000.
                if (scrollOffset + viewBinding.thumb.localRecyclerView.computeHorizontalScrollExtent() == scrollRange &&
                    viewBinding.thumb.localThumbView.getRightInterval() - viewBinding.thumb.localThumbView.getLeftInterval() + DensityUtil.dpToPx(10) == viewBinding.thumb.localThumbView.getTotalWidth()) {
                    clipEndMs = videoDurationMs.toFloat()
                    clipStartMs = clipEndMs - maxClipSeconds * 1000
                }
            }
        })
        viewBinding.thumb.localThumbView.setOnScrollBorderListener(ThumbnailScrollListener(this))

        viewBinding.mirror.rgMirror.setOnCheckedChangeListener(MirrorModeListener(this))

        viewBinding.speed.speedView.setSpeedListener(SpeedSelectHandler(this))
    }

    /**
     * 接收缩略图加载过程中的消息
     */
    class ThumbHandler(localVideoActivity: VideoEditActivity) : Handler() {
        val activityRef: WeakReference<VideoEditActivity>
        override fun handleMessage(msg: Message) {
            // Handles what 1 (store one frame), what 2 (copy all frames to the adapter and
            // refresh), what 3 (clear) and what 5 (failure toast).
            val activity = activityRef.get() ?: return
            when (msg.what) {
                1 -> {
                    if (activity.thumbBitmaps != null) {
                        activity.thumbBitmaps!!.add(msg.arg1, msg.obj as Bitmap?)
                    }
                }
                2 -> {
                    if (activity.thumbAdapter != null) {
                        // Every stored frame is appended to the adapter's own list, null entries
                        // included, followed by one full refresh.
                        activity.thumbAdapter?.bitmaps?.let {
                            it.addAll(activity.thumbBitmaps!!)
                            activity.thumbAdapter?.notifyDataSetChanged()
                        }
                    }
                    if (activity.thumbAdapter != null) {
                        activity.thumbAdapter?.callBack = ThumbCallback(activity)
                    }
                }
                3 -> {
                    activity.thumbBitmaps?.clear()
                }
                5 -> {
                    Toast.makeText(activity.context, "视频编译失败，请换个视频试试", Toast.LENGTH_LONG).show()
                }
            }
        }

        /**
         * Called through ThumbAdapter.CallBack; when the strip is narrower than the screen width
         * minus 60 dp, it narrows the thumbnail view to match the strip.
         */
        class ThumbCallback(val activity: VideoEditActivity) : ThumbAdapter.CallBack {
            override fun callback() {
                activity.viewBinding.thumb.localRecyclerView.computeHorizontalScrollExtent()
                activity.scrollRange = activity.viewBinding.thumb.localRecyclerView.computeHorizontalScrollRange()
                val computeHorizontalScrollRange: Int = activity.viewBinding.thumb.localRecyclerView.computeHorizontalScrollRange()
                // At 3 px per dp on a 1080 px screen the limit is 900 px, and the cutoff below is
                // (1080 − 120) / 6 = 160 px: a 500 px strip gives a 560 px view, while a 150 px
                // strip gets dpToPx(50).
                if (computeHorizontalScrollRange < BaseApplication.screenWidth - DensityUtil.dpToPx(60)) {
                    if (computeHorizontalScrollRange > (BaseApplication.screenWidth - DensityUtil.dpToPx(40)) / 6) {
                        activity.viewBinding.thumb.localThumbView.setWidth(DensityUtil.dpToPx(activity, 20f) + computeHorizontalScrollRange)
                    } else {
                        activity.viewBinding.thumb.localThumbView.setWidth(DensityUtil.dpToPx(50))
                    }
                }
            }
        }

        init {
            activityRef = WeakReference(localVideoActivity)
        }
    }
}
