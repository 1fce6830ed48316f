package com.pgl.sys.ces;

import android.content.Context;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the anti-fraud module's response reader (see b): the stand-in's server answers in
 * plain UTF-8 text, which is what it returns.
 */
public class a {
    public static Object meta(int code, Context context, byte[] data) {
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }
}
