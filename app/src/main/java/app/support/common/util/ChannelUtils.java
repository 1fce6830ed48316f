/*
 * Reads the CHANNEL meta-data string from the app's own manifest entry, falling back to "official"
 * when it is absent or the lookup fails.
 */
package app.support.common.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.evmetec.vtools.base.BaseApplication;

/** The distribution channel: the manifest's meta-data CHANNEL. */
public class ChannelUtils {
    public static String getChannel() {
        try {
            ApplicationInfo info = BaseApplication.context.getPackageManager()
                    .getApplicationInfo(BaseApplication.context.getPackageName(), PackageManager.GET_META_DATA);
            // A CHANNEL value that is not a string, such as a number, makes getString return null,
            // so it falls back too.
            if (info.metaData != null && info.metaData.getString("CHANNEL") != null) {
                return info.metaData.getString("CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "official";
    }
}
