/*
 * Binds each logo entry to one grid cell by loading its url into the cell's image view with Glide.
 * The constructor copies the passed list into a new mutable list for the base adapter.
 */
package com.evmetec.vtools.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evmetec.vtools.R
import com.evmetec.vtools.entity.LogoEntity

/** The grid of supported platforms' logos. */
class VideoLogoAdapter(data: List<LogoEntity>) :
    BaseQuickAdapter<LogoEntity, BaseViewHolder>(R.layout.item_video_logo, data.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: LogoEntity) {
        Glide.with(context).load(item.url).into(holder.getView<ImageView>(R.id.im_logo))
    }
}
