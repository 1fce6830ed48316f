/*
 * Holds a response whose data is a list of Reply records. Each Reply adds the user's content, the
 * reply content, their times as strings, and an int status to VTBase's fields.
 */
package com.evmetec.vtools.entity;

import androidx.annotation.Keep;

@Keep
public class ReplyResp{

    public String                  error;
    public String                  msg;
    public java.util.List<Reply> data;

    public static class Reply extends VTBase {
        public int    id = 1;
        public String admin_id;
        public String uid;
        public String user_content;
        public String create_time;
        public String reply_time;
        public String reply_content;
        public String update_time;
        public int    status;
        public String service_id;

    }
}
