package com.evmetec.vtools.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evmetec.vtools.R
import com.evmetec.vtools.entity.Course

/** Help rows: the question (held in icon) and its answer (desc). */
class HelpAdapter(data: List<Course>) :
    BaseQuickAdapter<Course, BaseViewHolder>(R.layout.item_help, data.toMutableList()) {
    /**
     * Both texts are set on every bind, so a recycled row never keeps an earlier item's text.
     */
    override fun convert(holder: BaseViewHolder, item: Course) {
        holder.setText(R.id.tv_title, item.icon).setText(R.id.tv_content, item.desc)
    }
}
