/*
 * Sends a restriction check with the same query layout as the auth check: bare app version, then
 * region and two values from b. onResponse hands the body to a.meta, compares the returned string
 * with an expected literal, and reports through both its return value and the static b.d flag.
 */
package net.rallalin;

import android.content.Context;

import com.pgl.sys.ces.a;
import com.pgl.sys.ces.b;

import device.region.RegionResolver;
import net.base.BaseTask;
import net.base.TaskConfig;

/**
 * <p>Description:    服务端限制检查</p>
 */
public class StatusCheckTask extends BaseTask {
    public Context context = null;
    public StatusCheckTask(Context aContext, String aURLString) {
        super(aContext, aURLString);
        this.context = aContext;
        query = "";
        query += (TaskConfig.mode != 0 ? "" : "");
        query += ("");
        String appVer = "";
        try {
            appVer = this.context.getPackageManager().getPackageInfo(
                    this.context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        query += "" + appVer + "&region=" + RegionResolver.getRegion(this.context) + "&appkey=" + b.b() + "&did=" + b.c();
    }
    @Override
    public boolean onResponse(int responseCode, final byte[] responseData) {
        try {
            if (responseCode == 200 && responseData != null && responseData.length > 0) {
                // A non-200 code, an empty body, or a null or empty result from a.meta returns
                // false without touching b.d; a mismatch or thrown error clears b.d and returns
                // false.
                String s200s = (String) a.meta(200, this.context, responseData);
                if (s200s != null && s200s.length() > 0) {
                    if (s200s.equalsIgnoreCase("")) {
                        b.d = true;
                    } else {
                        b.d = false;
                        return false;
                    }//if
                } else {
                    return false;
                }//if
            } else {
                return false;
            }//if
        } catch (Throwable e) {
            b.d = false;
            return false;
        }
        return true;
    }
}
