/*
 * Holds one course's display data: an icon given either as a string or as an int id, an optional
 * type and a description, with plain getters and setters.
 */
package com.evmetec.vtools.entity;

import androidx.annotation.Keep;

@Keep
public class Course {
    public int    iconId;
    public String type;
    public String icon;
    public String desc;

    public Course(String icon, String type, String desc) {
        this.icon = icon;
        this.type = type;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public int getIconId() {
        return iconId;
    }

    public String getType() {
        return type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Course(String icon, String desc) {
        this.icon = icon;
        this.desc = desc;
    }

    /**
     * Only this constructor sets iconId, while the other two set icon and leave iconId 0; only the
     * three-argument constructor sets type.
     */
    public Course(int resId, String desc) {
        this.iconId = resId;
        this.desc = desc;
    }
}
