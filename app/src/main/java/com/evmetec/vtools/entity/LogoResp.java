/*
 * Holds a response's error and message with a LogoEntity as its data.
 */
package com.evmetec.vtools.entity;

import androidx.annotation.Keep;

@Keep
public class LogoResp {
    public String          error;
    public String          msg;
    public LogoEntity data;
}
