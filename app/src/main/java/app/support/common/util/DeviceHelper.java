package app.support.common.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/** Reads the device id (ANDROID_ID) into deviceId when it is made. */
public class DeviceHelper {
    public static String deviceId = "";

    public DeviceHelper(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // deviceId stays empty until a DeviceHelper is made; after that a null or empty ANDROID_ID
        // is stored as "0".
        deviceId = TextUtils.isEmpty(id) ? "0" : id;
    }
}
