/*
 * Serializable holder for a logo url with its width and height, all kept as strings.
 */
package com.evmetec.vtools.entity;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class LogoEntity implements Serializable {
    public String url;
    public String width;
    public String height;
}
