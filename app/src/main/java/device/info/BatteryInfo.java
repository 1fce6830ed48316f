/*
 * Reports the device battery as one packed number and joins the newest entries of a shared history
 * list into a comma string. getInstance hands out one application-context instance, and both
 * reading methods lock on it, so status reads and history reads never interleave.
 */
package device.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description:    电池信息</p>
 */
public class BatteryInfo {
    //单例模式
    public static BatteryInfo instance = null;
    //上下文
    public Context context = null;

    public List<String> history = new ArrayList<String>();

    /**
     * 构造方法
     *
     * @param ctx 环境上下文
     */
    public BatteryInfo(Context ctx) {
        this.context = ctx.getApplicationContext();
    }

    /**
     * 单例
     *
     * @param ctx 环境上下文
     * @return 电池信息
     */
    public static BatteryInfo getInstance(Context ctx) {
        if (instance == null) {
            synchronized (BatteryInfo.class) {
                if (instance == null) {
                    instance = new BatteryInfo(ctx);
                }
            }
        }
        return instance;
    }


    @SuppressLint("DefaultLocale")
    public String getBatteryStatus() {
        try {
            synchronized (this) {
                int chargePlug = -1;
                int batteryPercent = -1;
                // A null receiver on the sticky battery action returns the last broadcast without
                // subscribing; a null result leaves the -1 default in place.
                Intent intent = this.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                if (intent != null) {
                    chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                }
                Intent batteryIntent = this.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                if (batteryIntent != null) {
                    int rawLevel = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                    int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                    // Yields a whole percent: level 4 of scale 7 gives 0.5714 × 1000 = 571.4,
                    // rounded to 571, then integer-divided to 57.
                    batteryPercent = Math.round(((float) rawLevel / (float) scale) * 100.0f * 10.0f) / 10;
                }
                // Packs plug state above the percent: plug code 1 at 57% gives "10057", unplugged
                // gives "57"; with no intent both stay -1, giving "-10001", the same string as the
                // failure path.
                return "" + (chargePlug * 10000 + batteryPercent);
            }
        } catch (Exception e) {
            return "" + -10001;
        }
    }

    /**
     * 电池历史信息
     *
     * @return 历史信息
     */
    public synchronized String getRecentHistory() {
        String result = "";
        int nSize = this.history.size();
        if (nSize <= 0) {
            return "";
        }
        if (nSize == 1) {
            return this.history.get(0);
        }
        //只抽取后10个记录
        try {
            // The start index is clamped at zero, so 12 entries give subList(2, 12) and 5 entries
            // give all five.
            List<String> lstShort = this.history.subList(
                    nSize - 10 > 0 ? nSize - 10 : 0,
                    nSize
            );
            for (int i = 0; i < lstShort.size(); i++) {
                result += "" + lstShort.get(i) + ",";
            }//for
            result = result.substring(0, result.length() - 1);//最后的逗号删除
        } catch (Throwable e) {
        }//try
        return result;
    }//getRecentHistory()

}//BatteryInfo
