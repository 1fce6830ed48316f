/*
 * Holds a login response; Login adds mobile, scene and ver_code to VTBase's fields, and both scene
 * and ver_code have non-empty defaults.
 */
package com.evmetec.vtools.entity;

import androidx.annotation.Keep;

@Keep
public class LoginResp {

    public String error;
    public String msg;
    public Login  data;

    public static class Login extends VTBase {
        public String mobile;
        public String scene   = "scene";
        public String ver_code = "123456";
    }
}
