/*
 * Sends a check request whose query carries the app version, region and two values from b, and
 * records in b.c_3 whether a 200 reply body is exactly 37 bytes long. The outcome lives only in
 * that static flag; onResponse returns true in every case.
 */
package net.rallalin;

import android.content.Context;

import com.pgl.sys.ces.b;

import device.region.RegionResolver;
import net.base.BaseTask;
import net.base.TaskConfig;

/**
 * <p>Description:    鉴权校验</p>
 */

public class AuthCheckTask extends BaseTask {
    public Context context = null;
    public AuthCheckTask(Context aContext, String aURLString) {
        super(aContext, aURLString);
        this.context = aContext;
        query = "";
        query += (TaskConfig.mode != 0 ? "" : "");
        query += ("");
        String appVer = "";
        // If the package lookup fails the version stays empty and the query begins with
        // "&region=".
        try {
            appVer = this.context.getPackageManager().getPackageInfo(
                    this.context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        query += "" + appVer + "&region=" + RegionResolver.getRegion(this.context) + "&appkey=" + b.b() + "&did=" + b.c();
    }

    @Override
    public boolean onResponse(int responseCode, byte[] responseData) {
        try {
            if (responseCode == 200 && responseData != null
                    && responseData.length > 0) {
                if (responseData.length > 0) {
                    // Non-200, missing or empty bodies leave b.c_3 unchanged; a thrown error
                    // clears it.
                    if (responseData.length == 37) {
                        b.c_3 = true;
                    } else {
                        b.c_3 = false;
                    }//if
                }//if
            }//if
        } catch (Throwable e) {
            b.c_3 = false;
        }// try

        return true;
    }


}
