/*
 * Takes one accelerometer reading on demand as an "x,y,z" string with one decimal per axis, and
 * joins the newest entries of a samples list with "|". getSnapshot registers this object as its
 * own listener, waits for onSensorChanged to flag a reading, formats values, then unregisters and
 * resets the flag even on failure. Registration is reference counted, so startListening and
 * stopListening must be called in pairs and only the last stop unregisters.
 */
package device.info;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description:    运动传感器</p>
 */
public final class MotionSensor implements SensorEventListener {
    //单例
    public static volatile MotionSensor instance = null;
    //传感器管理器
    public SensorManager sensorManager = null;
    //监听计数
    public int refCount;
    //数据是否可用
    public int dataReady = 0;
    //结果集
    public float[] values = new float[3];
    //数据集
    public List<String> samples = new ArrayList<String>();

    public MotionSensor(Context context) {
        super();
        // With no application context, or if the lookup throws, sensorManager stays null; start
        // and stop then do nothing and getSnapshot formats the initial zeros as "0.0,0.0,0.0".
        Context ctx = context.getApplicationContext();
        if (ctx == null) {
            return;
        }
        try {
            this.sensorManager = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
        } catch (Throwable e) {
        }//try
    }

    public static MotionSensor getInstance(Context context) {
        if (instance == null) {
            synchronized (MotionSensor.class) {
                if (instance == null) {
                    instance = new MotionSensor(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        //不关心精度
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Stores the event's array and raises the flag; nothing here calls notify, so getSnapshot
        // only sees the flag at its next 100 ms check.
        this.values = event.values;
        this.dataReady = 1;
    }

    public String getSnapshot() {
        String sSnapshot = null;
        try {
            try {
                this.startListening();
                //此处循环wait方式等待,直到超过某个时间,或者得到结果
                {
                    synchronized (this) {
                        int nWait = 0;
                        // wait releases this object's monitor, so sensor callbacks and other
                        // synchronized calls can run while the loop sleeps.
                        while (this.dataReady == 0 && nWait < 10) {//最大超时nWait*100=1000ms
                            nWait++;
                            this.wait(100);
                        }//while
                    }//synchronized
                }
            } catch (Throwable e) {
            }//try
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            // The "0.0" pattern rounds each axis to one decimal: 9.81 becomes "9.8" and 0 becomes
            // "0.0".
            sSnapshot = decimalFormat.format(this.values[0]) + "," +
                    decimalFormat.format(this.values[1]) + "," +
                    decimalFormat.format(this.values[2]);
        } catch (Throwable e) {
        } finally {
            // Runs even when waiting or formatting throws, balancing the startListening call
            // above.
            this.stopListening();
            this.dataReady = 0;//得到快照后,只能在此标记未就绪
        }//try
        return sSnapshot;
    }

    /**
     * 开始监听
     */
    public final synchronized void startListening() {
        try {
            if (this.sensorManager != null) {
                // 同一个Activity中调用两次startListening()，但是只要调用一次stopListening()基本上就都不监听了
                // 利用计数.当第一次时，才真正的注册事件；最后一次stop时,才真正的注销事件
                if (this.refCount == 0) {//首次监听,首次环境绑定
                    Sensor accelerometerSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    // Uses the normal delivery rate; if registration is refused the method returns
                    // before counting, so refCount is not raised.
                    boolean bRet = sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
                    if (!bRet) {
                        return;//Not OK
                    }
                }
                this.refCount++;
            }
        } catch (Exception e) {
        }//try
    }//startListening()

    /**
     * 停止监听
     */
    public final synchronized void stopListening() {
        try {
            if (this.sensorManager != null) {
                --this.refCount;
                if (this.refCount == 0) {//最后关闭
                    this.sensorManager.unregisterListener(this);
                }//if
            }//if
        } catch (Exception e) {
        }//try
    }

    /**
     * An empty list gives "", a single entry is returned unchanged, otherwise the newest ten are
     * joined with "|", e.g. entries 5 to 14 of 15.
     */
    public synchronized String joinSamples() {
        String result = "";
        int nSize = this.samples.size();
        if (nSize <= 0) {
            return "";
        }
        if (nSize == 1) {
            return this.samples.get(0);
        }
        //只抽取后10个记录
        try {
            List<String> lstShort = this.samples.subList(
                    nSize - 10 > 0 ? nSize - 10 : 0,
                    nSize
            );
            for (int i = 0; i < lstShort.size(); i++) {
                result += "" + lstShort.get(i) + "|";
            }//for
            result = result.substring(0, result.length() - 1);//最后的分隔符|删除
        } catch (Throwable e) {
        }//try
        return result;
    }//joinSamples
}//MotionSensor
