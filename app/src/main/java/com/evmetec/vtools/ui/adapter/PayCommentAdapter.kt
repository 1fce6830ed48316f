/*
 * Binds each PayComment to an item_pay_comment row: its icon to the image, its name and
 * description to the two texts.
 */
package com.evmetec.vtools.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evmetec.vtools.R
import com.evmetec.vtools.entity.PayComment

/** The member benefits on the pay screen: icon, title and description. */
class PayCommentAdapter(data: List<PayComment>) :
    BaseQuickAdapter<PayComment, BaseViewHolder>(R.layout.item_pay_comment, data.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: PayComment) {
        // iconId must be a drawable resource id; each setter returns the holder, so the calls
        // chain.
        holder.setImageResource(R.id.im_head, item.iconId)
            .setText(R.id.tv_name, item.name)
            .setText(R.id.tv_desc, item.desc)
    }
}
