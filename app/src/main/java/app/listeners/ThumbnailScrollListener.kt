/*
 * Recomputes the editor's clip window each time the thumbnail selection moves. It turns the
 * selection's pixel edges into a start time in milliseconds and a length in seconds, clamped to 1
 * to 60. It then updates the label and sets the end time. The pixel-to-time scale depends on how
 * wide the scrollable thumbnail list is.
 */
package app.listeners

import app.crop.util.DensityUtil
import com.evmetec.vtools.base.BaseApplication
import com.evmetec.vtools.ui.VideoEditActivity
import com.evmetec.vtools.ui.video.ThumbnailView

class ThumbnailScrollListener(val activity: VideoEditActivity) : ThumbnailView.OnIntervalChangeListener {
    override fun onChangeFinished() {}

    override fun onIntervalChanged(offset: Float, distance: Float) {

        // 缩略图列表可滚动的总宽度
        activity.scrollRange = activity.viewBinding.thumb.localRecyclerView.computeHorizontalScrollRange()

        // 视频开始(x坐标)
        val noEditLeftInterval = activity.viewBinding.thumb.localThumbView.leftInterval
        // 视频结束(x坐标)
        val noEditRightInterval = activity.viewBinding.thumb.localThumbView.rightInterval
        // 视频中间可视区域宽度
        val videoVisibleAreaWidth = noEditRightInterval - DensityUtil.dpToPx(10) - noEditLeftInterval - DensityUtil.dpToPx(10)
        // 控件截取区域总宽度
        val videoTotalWidth = 0f + activity.viewBinding.thumb.localThumbView.totalWidth - DensityUtil.dpToPx(20)

        val maxVideoClipSeconds: Int
        // For a short list, at most a sixth of the screen width less 40dp, the control's width
        // stands for the whole video. For example, 20000 ms with a 600 px control and a 300 px
        // selection starting at 150 px gives 10 s from 5000 ms.
        var startTime = if (activity.scrollRange <= (BaseApplication.screenWidth - DensityUtil.dpToPx(40)) / 6) {
            maxVideoClipSeconds =
                (videoVisibleAreaWidth * activity.videoDurationMs / (1000 * videoTotalWidth)).toInt()
            activity.videoDurationMs * noEditLeftInterval / videoTotalWidth
        } else if (activity.scrollRange > BaseApplication.screenWidth - DensityUtil.dpToPx(40)) {
            // The list is wider than the screen less 40dp, so the start adds the scroll offset and
            // the control's width stands for 60 s. A 300 of 600 px selection gives 30 s.
            val scrollLeft = activity.scrollOffset + noEditLeftInterval - DensityUtil.dpToPx(40)
            maxVideoClipSeconds = (videoVisibleAreaWidth * 60 / videoTotalWidth).toInt()
            (scrollLeft * activity.videoDurationMs / activity.scrollRange)
        } else {
            // Between the two thresholds, the length is scaled by the scroll range rather than by
            // the control width.
            maxVideoClipSeconds =
                (videoVisibleAreaWidth * activity.videoDurationMs / (activity.scrollRange.toFloat() * 1000)).toInt()
            activity.videoDurationMs * noEditLeftInterval / videoTotalWidth
        }
        //视频开始截取的时间点
        activity.clipStartMs = startTime
        //视频截取的长度
        activity.maxClipSeconds = maxVideoClipSeconds
        if (activity.maxClipSeconds < 1) {
            activity.maxClipSeconds = 1
        }

        // 截取区域占满控件宽度时，按视频剩余时长计算截取秒数
        if (noEditRightInterval - noEditLeftInterval + DensityUtil.dpToPx(10) == activity.viewBinding.thumb.localThumbView.totalWidth - DensityUtil.dpToPx(
                20
            )
        ) {
            // When the selection fills the control, the length becomes the whole seconds left
            // after the start. For example, 90000 ms from 10000 ms gives 80, which the cap below
            // cuts to 60.
            activity.maxClipSeconds = (activity.videoDurationMs - activity.clipStartMs.toInt()) / 1000
        }
        // 最多保留60秒
        if (activity.maxClipSeconds > 60) {
            activity.maxClipSeconds = 60
        }
        if (activity.maxClipSeconds < 1) {
            activity.maxClipSeconds = 1
        }

        activity.viewBinding.thumb.localSelTimeTv.text = "已选取${activity.maxClipSeconds}秒"

        // 截取结束的时间点（毫秒）
        activity.clipEndMs = activity.clipStartMs + activity.maxClipSeconds * 1000
    }
}
