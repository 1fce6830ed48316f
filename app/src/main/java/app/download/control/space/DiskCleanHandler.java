package app.download.control.space;

/** Frees disk space for a download that needs it; knows its download id once started. */
public class DiskCleanHandler {
    /**
     * Stays 0 until set.
     */
    public int downloadId;
}
