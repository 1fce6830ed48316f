/*
 * Wraps any object as a section-list entry with a header flag that isHeader returns, so
 * section-aware adapter and decoration code can tell headers from items.
 */
package com.evmetec.vtools.entity;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.JSectionEntity;

@Keep
public class CourseEntity extends JSectionEntity {
    public boolean isHeader;
    public Object  course;

    public CourseEntity(boolean isHeader, Object object) {
        this.isHeader = isHeader;
        this.course = object;
    }

    public Object getCourse() {
        return course;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
