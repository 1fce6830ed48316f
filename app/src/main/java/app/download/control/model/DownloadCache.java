/*
 * Keeps each model id's model, callback and settings, and the records of started downloads keyed
 * by engine download id, in shared concurrent maps. getBundle assembles what the controller works
 * on, and findRecord and getRecord find a started download from info or from a model id.
 */
package app.download.control.model;

import com.ss.android.socialbase.downloader.g.c;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ad.base.record.DownloadTaskRecord;
import app.ad.download.model.DefaultDownloadCallback;
import app.ad.download.model.DefaultDownloadSetting;
import app.ad.download.model.DownloadCallback;
import app.ad.download.model.DownloadItem;
import app.ad.download.model.DownloadSetting;

/** Models, callbacks and settings by model id, and the records of started downloads. */
public class DownloadCache {
    public static class CacheHolder {
        public static final DownloadCache instance = new DownloadCache();
    }

    public final Map<Long, DownloadItem> models = new ConcurrentHashMap<>();
    public final Map<Long, DownloadCallback> callbacks = new ConcurrentHashMap<>();
    public final Map<Long, DownloadSetting> settings = new ConcurrentHashMap<>();
    public final Map<Integer, DownloadTaskRecord> records = new ConcurrentHashMap<>();

    /**
     * Tries the download id first, then scans for a matching url; if several records share a url,
     * whichever the map yields first wins, and that order is not fixed.
     */
    public DownloadTaskRecord findRecord(c info) {
        if (info == null) return null;
        DownloadTaskRecord record = records.get(info.T());
        if (record != null) return record;
        for (DownloadTaskRecord r : records.values()) if (info.getUrl() != null && info.getUrl().equals(r.downloadUrl)) return r;
        return null;
    }

    /**
     * Linear scan; the first record whose model id matches wins, or null is returned.
     */
    public DownloadTaskRecord getRecord(long modelId) {
        for (DownloadTaskRecord r : records.values()) if (r.model != null && r.model.getId() == modelId) return r;
        return null;
    }

    /**
     * Never returns null: a missing callback or setting is replaced by a new default on each call,
     * but the model itself may be null.
     */
    public DownloadBundle getBundle(long id) {
        DownloadCallback callback = callbacks.get(id);
        DownloadSetting setting = settings.get(id);
        return new DownloadBundle(id, models.get(id),
                callback != null ? callback : new DefaultDownloadCallback(new DefaultDownloadCallback.Builder(), null),
                setting != null ? setting : new DefaultDownloadSetting());
    }

    /**
     * Replaces any record with the same downloadId.
     */
    public void putRecord(DownloadTaskRecord record) {
        records.put(record.downloadId, record);
    }
}
