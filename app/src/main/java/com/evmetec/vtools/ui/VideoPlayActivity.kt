/*
 * Shows a media item whose path and type come from the intent: a video goes in the video view, and
 * a still or animated image is loaded through Glide. It also lets the user copy the item into a
 * folder under external storage DCIM. initData picks the view by type and binds the clicks.
 * onClick sends back and home to onBackPressed, and sends save either to a storage-permission
 * request (type 0) or to a direct file copy followed by a media-scanner broadcast. A main-thread
 * handler and background polling loops share the playing and destroyed flags, and onDestroy stops
 * the loops, releases the video view and schedules the source file for deletion when the JVM
 * exits.
 */
package com.evmetec.vtools.ui

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.evmetec.vtools.base.BaseActivity2
import com.evmetec.vtools.databinding.ActivityVideoPlayBinding
import com.evmetec.vtools.view.RuntimeRationale
import com.evmetec.vtools2.R

import app.listeners.VideoPlayStartRunnable
import app.listeners.VideoSaveDenyListener
import app.listeners.VideoSaveGrantListener
import app.thread.ThreadManager
import app.thread.UserManager
import com.yanzhenjie.permission.AndPermission

import org.apache.commons.io.FileUtils

import java.io.File
import java.util.concurrent.Executors

class VideoPlayActivity : BaseActivity2<ActivityVideoPlayBinding>() {
    var videoPath: String? = null
    /**
     * Defaults to 1 when the intent carries no type. 3 shows an uncached still image, 9 an
     * animated GIF, and any other value the video view; only 0 saves through the permission
     * request.
     */
    var mediaType = 0
    /**
     * Set at the end of the first onResume, so only later resumes call start on the video view.
     */
    var hasResumed = false
    /**
     * Set in onDestroy; each progressLoop checks it on every pass and returns once it is true.
     */
    var destroyed = false
    var playing = false

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity. Each
     * PRE_PROGRESS message starts one more polling loop.
     */
    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                PRE_PROGRESS -> {
                    // Every PRE_PROGRESS message gets a new single-thread executor, whose loop
                    // runs until destroyed is set.
                    val executorService = Executors.newSingleThreadExecutor()
                    executorService.execute(progressLoop)
                }
                PRE_BTN_STATUS -> playing = true
                PRE_STATE_COMPLETE -> playing = false
                PRE_BACK_HOME -> finish()
                else -> {
                }
            }
        }
    }
    /**
     * Polls every 200 ms. It stays idle while playing is false and otherwise posts PRE_STATE_START
     * each tick; it returns only through the destroyed check, so it holds its thread until
     * onDestroy.
     */
    val progressLoop: Runnable = object : Runnable {
        override fun run() {
            while (true) {
                if (destroyed) {
                    return
                }
                if (!playing) {
                    try {
                        Thread.sleep(200)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    continue
                }
                handler.sendEmptyMessage(PRE_STATE_START)
                try {
                    Thread.sleep(200)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    public override fun initData() {
        // The path may be null. It serves as the Glide source, the video URL, the file to copy
        // when saving, and the file deleted in onDestroy.
        videoPath = intent.getStringExtra("intent_path")
        mediaType = intent.getIntExtra("intent_type", 1)
        // With disk and memory caching turned off, the same path is read from its source again on
        // every load.
        if (mediaType == 3) {
            viewBinding.imGif?.visibility = View.VISIBLE
            viewBinding.videoView?.visibility = View.GONE
            Glide.with(this).load(videoPath).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(viewBinding.imGif)
            viewBinding.tvSave?.text = "保存图片"
        } else if (mediaType == 9) {
            viewBinding.imGif?.visibility = View.VISIBLE
            viewBinding.videoView?.visibility = View.GONE
            // asGif makes Glide decode the source as an animated GIF, so its frames play in the
            // image view.
            Glide.with(this).asGif().load(videoPath).into(viewBinding.imGif)
            viewBinding.tvSave?.text = "保存动图"
        } else {
            viewBinding.imGif?.visibility = View.GONE
            viewBinding.videoView?.visibility = View.VISIBLE

            val url = videoPath
            ArrayList<String?>().add(url)
            // The start runnable is posted to the video view rather than run inline, so it runs
            // later on the main thread.
            viewBinding.videoView?.post(VideoPlayStartRunnable(this, url))
        }
        // The back icon and the right title text both reach onClick, where they share the
        // onBackPressed branch.
        bindClicks(viewBinding.tvSave, viewBinding.title.imBack, viewBinding.title.tvRight)



    }

    override fun initView() {
        viewBinding.title.tvTitle?.text = "预览效果"
        viewBinding.title.tvRight?.text = "返回首页"
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * file is set only when the copy succeeds, and that choice picks the success or failure toast.
     */
    override fun onClick(v: View?) {
        var file: File? = null
        when (v?.id) {
            R.id.im_back,
            com.evmetec.vtools.R.id.tv_right -> {
                onBackPressed()
            }
            com.evmetec.vtools.R.id.tv_save -> {
                // Saving goes no further unless UserManager confirms login and membership.
                if (!UserManager.ensureLoginAndMembership(this)) {
                    return
                }
                // Only type 0, the value VideoWaterActivity passes after a parse, goes through the
                // permission flow. Types 3, 9 and all others copy directly below.
                if (mediaType == 0) {
                    // 视频需先申请存储权限
                    AndPermission.with(this)
                        .runtime()
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                        .rationale(RuntimeRationale())
                        .onGranted(VideoSaveGrantListener(this))
                        .onDenied(VideoSaveDenyListener(this))
                        .start()
                } else {
                    // The button stays disabled until the copy ends, saved or failed.
                    viewBinding.tvSave?.isEnabled = false
                    val path = videoPath
                    // When storage is not mounted, file stays null and the failure toast is shown.
                    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                        val storageDirectory = Environment.getExternalStorageDirectory()
                        // The target is DCIM/qushuiyin under the external storage root; mkdirs
                        // creates any missing parent folders the first time.
                        val mDefaultAppPath = File(storageDirectory, "/DCIM/qushuiyin/")
                        if (!mDefaultAppPath.exists()) {
                            mDefaultAppPath.mkdirs()
                        }
                        val name: String?
                        try {
                            // The name keeps its leading slash, so it joins straight onto the
                            // folder path below. For example, "/x/y/v.mp4" gives "/v.mp4".
                            name = path?.substring(path.lastIndexOf("/"))
                            // copyFileToDirectory keeps the source file name, which is why name is
                            // cut from the last path segment.
                            FileUtils.copyFileToDirectory(File(path), mDefaultAppPath)
                            file = File(mDefaultAppPath.path + name)
                        } catch (e: Exception) {
                            // file stays null, so the failure is told below
                            e.printStackTrace()
                        }
                    }
                    if (file != null) {
                        // The scan broadcast asks the media scanner to index the new file, so
                        // galleries can list it.
                        sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.path)))
                        Toast.makeText(this, "已保存至相册", Toast.LENGTH_LONG).show()
                        viewBinding.tvSave?.isEnabled = true
                    } else {
                        showToast("保存失败")
                        viewBinding.tvSave?.isEnabled = true
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending messages are dropped first, so a queued PRE_PROGRESS cannot start a fresh loop
        // after destroy.
        handler.removeCallbacksAndMessages(null)
        destroyed = true
        viewBinding.videoView?.release()
        val thread = object : Runnable {
            override fun run() {
                try {
                    // When videoPath is null, the !! throws; the empty catch swallows that as well
                    // as any deletion error.
                    FileUtils.forceDeleteOnExit(File(videoPath!!))
                } catch (e: Exception) {

                }
            }

        }
        ThreadManager.threadPool.execute(thread)
        System.gc()
    }

    override fun onPause() {
        super.onPause()
        // The paused video is restarted by onResume on a later resume.
        viewBinding.videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        try {
            // Image types 3 and 9 have no video view to restart. Any exception from start is
            // swallowed.
            if (hasResumed && 9 != mediaType && 3 != mediaType) {
                viewBinding.videoView?.start()
            }
        } catch (e: Exception) {
        }
        hasResumed = true
    }

    companion object {
        private const val PRE_PROGRESS = 0
        private const val PRE_BTN_STATUS = 1
        private const val PRE_STATE_START = 2
        private const val PRE_STATE_COMPLETE = 3
        private const val PRE_BACK_HOME = 4
    }

}
