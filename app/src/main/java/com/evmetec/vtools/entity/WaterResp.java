/*
 * Holds a watermark response whose data, WaterMark, adds a url to VTBase's common fields.
 */
package com.evmetec.vtools.entity;

import androidx.annotation.Keep;

@Keep
public class WaterResp  {

    public String error;
    public String    msg;
    public WaterMark data;

    public static class WaterMark extends VTBase {
        public String url;
    }
}
