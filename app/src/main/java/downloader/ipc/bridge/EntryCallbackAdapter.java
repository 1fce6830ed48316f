/*
 * Lets an EntryCallback from another process act as a local TaskCommand, passing each call the
 * same info.
 */
package downloader.ipc.bridge;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.g.c;

import app.sdk.core.download.base.listener.EntryCallback;
import app.sdk.core.download.base.listener.TaskCommand;

/** A remote command used as a local TaskCommand. */
public final class EntryCallbackAdapter implements TaskCommand {
    public final EntryCallback delegate;

    public EntryCallbackAdapter(EntryCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(c info) {
        // A RemoteException is logged and not rethrown.
        try {
            delegate.execute(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean canExecute(c info) {
        // A failed remote call answers false.
        try {
            return delegate.canExecute(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
