/*
 * Binds a sectioned list of CourseEntity rows: header rows show a title, other rows show a
 * course's description. Both read getCourse, which holds a String for headers and a Course for
 * tiles.
 */
package com.evmetec.vtools.ui.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evmetec.vtools.R;
import com.evmetec.vtools.entity.Course;
import com.evmetec.vtools.entity.CourseEntity;

import java.util.List;

/** The tutorial grid: section header rows and course tiles. */
public class CourseAdapter extends BaseSectionQuickAdapter<CourseEntity, BaseViewHolder> {
    public CourseAdapter(int itemLayout, int headerLayout, List<CourseEntity> data) {
        // The super constructor takes the header layout first, the reverse of this constructor's
        // order.
        super(headerLayout, itemLayout, data);
    }

    @Override
    protected void convertHeader(BaseViewHolder holder, CourseEntity item) {
        // A header whose getCourse is not a String throws ClassCastException here.
        holder.setText(R.id.tv_head, (String) item.getCourse());
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseEntity item) {
        holder.setText(R.id.tv_desc, ((Course) item.getCourse()).getDesc());
    }
}
