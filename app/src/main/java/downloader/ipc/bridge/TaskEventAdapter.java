/*
 * Presents a remote EventCallback as a local TaskEventCallback. An event with null download info
 * is dropped without a remote call. Otherwise all three arguments are forwarded, e even when it is
 * null, and a RemoteException is printed and ignored.
 */
package downloader.ipc.bridge;

import android.os.RemoteException;

import app.sdk.core.download.base.listener.EventCallback;
import app.sdk.core.download.base.listener.TaskEventCallback;

import com.ss.android.socialbase.downloader.e.a;
import com.ss.android.socialbase.downloader.g.c;

public final class TaskEventAdapter implements TaskEventCallback {
    public final EventCallback delegate;

    public TaskEventAdapter(EventCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onTaskEvent(c downloadInfo, a e, int eventType) {
        if (downloadInfo == null) {

            return;
        }
        try {
            delegate.onTaskEvent(downloadInfo, e, eventType);
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }

    }
}
