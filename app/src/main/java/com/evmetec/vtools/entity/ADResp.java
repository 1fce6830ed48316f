/*
 * Holds a response's error and message with its data as a single raw string.
 */
package com.evmetec.vtools.entity;

import androidx.annotation.Keep;

@Keep
public class ADResp  {

    public String error;
    public String msg;
    public String data;
}
