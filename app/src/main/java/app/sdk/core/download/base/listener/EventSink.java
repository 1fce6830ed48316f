/*
 * Declares a receiver of a task's events by type, with tag and label, plus its own tag.
 */
package app.sdk.core.download.base.listener;

import com.ss.android.socialbase.downloader.g.c;

/** Receives a task's reported events. */
public interface EventSink {
    void onEvent(int eventType, c info, String tag, String label);

    boolean handleResult(boolean result);

    String getTag();
}
