package app.sdk.core.download.base.listener;

import com.ss.android.socialbase.downloader.g.c;

interface EntryCallback {
    void execute(in c info);
    boolean canExecute(in c info);
}
