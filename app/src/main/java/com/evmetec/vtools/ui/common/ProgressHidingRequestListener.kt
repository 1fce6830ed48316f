package com.evmetec.vtools.ui.common

import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.maning.mndialoglibrary.view.MNHudProgressWheel

class ProgressHidingRequestListener(private val progressWheel: MNHudProgressWheel?) : RequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        // The spinner is hidden once the load ends. Returning false lets Glide still put the
        // drawable into the target.
        progressWheel?.visibility = View.GONE
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        // Returns false so Glide's normal failure handling runs. The progress wheel is hidden too.
        progressWheel?.visibility = View.GONE
        return false
    }
}
