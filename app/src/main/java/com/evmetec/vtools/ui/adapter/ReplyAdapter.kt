/*
 * Binds each reply row: the same name for every row, the question's date and text, a fixed reply
 * label and the reply text.
 */
package com.evmetec.vtools.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evmetec.vtools.R
import com.evmetec.vtools.entity.ReplyResp

/** Earlier questions of the user, each with the support side's reply once there is one. */
class ReplyAdapter(data: List<ReplyResp.Reply>, private val name: String?) :
    BaseQuickAdapter<ReplyResp.Reply, BaseViewHolder>(R.layout.item_reply, data.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: ReplyResp.Reply) {
        // The reply block ll_reply is hidden when reply_content is null or empty, so a question
        // without a reply shows only the question.
        holder.setText(R.id.tv_name, name)
            .setText(R.id.tv_date, item.create_time)
            .setText(R.id.tv_question, item.user_content)
            .setText(R.id.tv_reply_name, "客服回复：")
            .setText(R.id.tv_reply, item.reply_content)
            .setGone(R.id.ll_reply, item.reply_content.isNullOrEmpty())
    }
}
