/*
 * Gathers device identifiers: the telephony device id, the wlan0 hardware address and the first
 * non-loopback IPv4 address. Each method returns an empty string instead of throwing when the
 * value is missing or the lookup fails.
 */
package app.shared.core.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.evmetec.vtools.base.BaseApplication;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/** Device facts for the device report; an empty string where the device does not tell. */
public class DeviceUtils {
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei() {
        try {
            TelephonyManager tm = (TelephonyManager) BaseApplication.context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without phone-state permission this throws SecurityException, a RuntimeException,
            // which the catch turns into an empty string.
            String id = tm.getDeviceId();
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Hardware address of wlan0, as aa:bb:cc:dd:ee:ff. */
    public static String getMac() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                // Interfaces with another name or no hardware address are skipped; the first wlan0
                // match ends the search.
                if (!"wlan0".equals(ni.getName()) || mac == null) continue;
                StringBuilder sb = new StringBuilder();
                // %02x prints each byte as two lowercase hex digits, and a negative byte such as
                // -1 prints as ff.
                for (byte b : mac) sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02x", b));
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /** First IPv4 address that is not the loopback. */
    public static String getIp() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // IPv6 addresses are passed over; which address wins depends on the order
                    // getNetworkInterfaces gives.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) return address.getHostAddress();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
