package app.download.control.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ad.base.record.DownloadTaskRecord;

/** Keeps the latest state of each download record, by download id. */
public class DownloadEventHub {
    public static class Holder {
        public static final DownloadEventHub instance = new DownloadEventHub();
    }

    public final Map<Integer, DownloadTaskRecord> saved = new ConcurrentHashMap<>();

    public void save(DownloadTaskRecord record) {
        // A later save for the same download id replaces the earlier one, so only the latest
        // stays.
        saved.put(record.downloadId, record);
    }
}
