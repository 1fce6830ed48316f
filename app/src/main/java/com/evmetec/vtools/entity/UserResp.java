/*
 * Holds a user profile response. User adds ids, vip state, level, maturity time, contact and
 * visibility settings, a feature list, and a nested object with two string fields defaulting to
 * "0" to VTBase's common fields.
 */
package com.evmetec.vtools.entity;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class UserResp {

    public String error;
    public String msg;
    public User data;

    public static class User extends VTBase {
        public int    uid;
        public int    feature_id = 1;
        public String mobile;
        public int id = 1;

        /**
         * is_vip is an int defaulting to 0, while the qq, phone and show_ fields are strings
         * defaulting to "0".
         */
        public int          is_vip = 0;
        public String       level;
        public String       maturity_time;
        public String       qq            = "0";
        public String       phone         = "0";
        public String       show_wechat   = "0";
        public String       show_im       = "0";
        public String       show_worker_order = "0";
        public String       show_ticket   = "0";
        public Wechat wechat;
        public List<String> feature;

    }

    public static class Wechat implements Serializable {
        public String wechat_num    = "0";
        public String wechat_qrcode = "0";
    }
}
