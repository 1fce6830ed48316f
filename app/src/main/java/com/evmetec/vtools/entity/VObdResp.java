/*
 * Holds a response whose VOData carries device identifiers defaulting to empty strings, a channel
 * read from ChannelUtils.getChannel() at construction, and a fixed package name and version.
 */
package com.evmetec.vtools.entity;

import androidx.annotation.Keep;

import app.support.common.util.ChannelUtils;

import java.io.Serializable;

@Keep
public class VObdResp {

    public String  error;
    public String  msg;
    public VOData data;

    public static class VOData implements Serializable {
        public String imei    = "";
        public String oaid    = "";
        public String androidid  = "";
        public String ip      = "";
        public String mac     = "";
        public String ua      = "";
        public String type    = "";
        public String channel = ChannelUtils.getChannel();
        public String pkg     = "com.evmetec.vtools2";
        public String version = "0.0.8";

    }
}
