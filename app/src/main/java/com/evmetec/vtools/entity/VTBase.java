/*
 * Builds the common request fields shared by many entity classes. Each new instance reads the
 * saved token and derives a device code from an MD5 of the package name plus the DeviceHelper
 * device id. It then fills version, brand, model, channel, sources, local IPv4 address, terminal
 * and package. The constructor does not set msg, result_code, error or result_message.
 * Construction touches BaseApplication.instance, preferences and network interfaces, so every
 * subclass instance does this work too.
 */
package com.evmetec.vtools.entity;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.evmetec.vtools.base.BaseApplication;

import app.support.common.util.ChannelUtils;
import app.support.common.util.DeviceHelper;
import app.thread.SpUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;

@Keep
public class VTBase implements Serializable {

    public static final long serialVersionUID = -5267507951149767288L;
    public VTBase() {
        // BaseApplication.instance must already be set when any VTBase or subclass is constructed;
        // the DeviceHelper is created before DeviceHelper.deviceId is read.
        new DeviceHelper(BaseApplication.instance.getApplicationContext());
        String deviceId = DeviceHelper.deviceId.toString();
        String packageName = "com.evmetec.vtools2";

        // upper-case hex MD5 of the package name
        byte[] digest = null;
        if (!TextUtils.isEmpty(packageName)) {
            try {
                byte[] bytes = packageName.getBytes("UTF-8");
                if (bytes != null && bytes.length != 0) {
                    try {
                        MessageDigest md5 = MessageDigest.getInstance("MD5");
                        md5.reset();
                        md5.update(bytes, 0, bytes.length);
                        digest = md5.digest();
                    } catch (NoSuchAlgorithmException e) {
                        Log.e("MD5Util", e.getMessage(), e);
                    }
                }
            } catch (UnsupportedEncodingException e) {
                Log.e("MD5Util", e.getMessage(), e);
            }
        }
        String md5Hex = "";
        if (digest != null && digest.length != 0) {
            StringBuilder hex = new StringBuilder();
            // Each byte is masked to 0..255 and padded to two upper-case hex digits: byte -1 gives
            // FF and byte 10 gives 0A.
            for (byte value : digest) {
                String part = Integer.toHexString(value & 0xff).toUpperCase();
                if (part.length() == 1) {
                    hex.append("0");
                }
                hex.append(part);
            }
            md5Hex = hex.toString();
        }

        // device_code is the first four hex characters of the digest, a dash, then the device id.
        device_code = new StringBuilder().append(md5Hex.substring(0, 4)).append("-").append(deviceId).toString();
        version = "0.0.8";
        brand = android.os.Build.BRAND;
        model = android.os.Build.MODEL;
        channel = ChannelUtils.getChannel();
        sources = ChannelUtils.getChannel();

        // first non-loopback IPv4 address of the device
        String hostAddress = "0.0.0.0";
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // The labelled break leaves both loops at the first non-loopback IPv4 address; if none
            // is found, or on SocketException, ip stays 0.0.0.0.
            search:
            while (interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        hostAddress = address.getHostAddress();
                        break search;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        ip = hostAddress;
        terminal = "4";
        pkg = packageName;
    }
    /**
     * Field initializers run before the constructor body, so the token is read from preferences
     * once per instance and does not follow later changes.
     */
    public String token        = SpUtils.getString("user.token");
    public String device_code;
    public String version;
    public String brand;
    public String model;
    public String channel;
    public String sources;
    public String ip;
    public String terminal;
    public String pkg;
    public String msg;
    public String result_code;
    public String error;
    public String result_message;
}
