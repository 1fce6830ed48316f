/*
 * Holds one display entry's int icon id, name and description, all set by the constructor and
 * exposed through plain getters and setters.
 */
package com.evmetec.vtools.entity;

import androidx.annotation.Keep;

@Keep
public class PayComment {
    public int    iconId;
    public String name;
    public String desc;

    public PayComment(int iconId, String name, String desc) {
        this.iconId = iconId;
        this.name = name;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public int getIconId() {
        return iconId;
    }

    public String getName() {
        return name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
