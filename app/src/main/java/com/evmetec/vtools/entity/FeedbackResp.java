/*
 * Holds a feedback response; Feedback adds mobile and content strings, defaulting to empty, and
 * ids defaulting to 1 to VTBase's common fields.
 */
package com.evmetec.vtools.entity;

import androidx.annotation.Keep;

@Keep
public class FeedbackResp {

    public String   error;
    public String   msg;
    public Feedback data;

    public static class Feedback extends VTBase {
        public String mobile     = "";
        public int    id         = 1;
        public int    feature_id = 1;
        public String content    = "";
    }
}
