/*
 * Presents a remote CheckListener as a local CheckCallback. Each of the three checks makes a
 * blocking remote call. If that call throws RemoteException, the check prints it and answers
 * false, so a lost peer reads as not allowed, not resumable and not retryable.
 */
package downloader.ipc.bridge;

import android.os.RemoteException;

import app.sdk.core.download.base.listener.CheckCallback;
import app.sdk.core.download.base.listener.CheckListener;

import com.ss.android.socialbase.downloader.g.c;

public final class CheckListenerAdapter implements CheckCallback {

    /**
     * Set once and never checked for null here; wrapCheckListener returns null for a null listener
     * instead of constructing this class.
     */
    public final CheckListener delegate;

    public CheckListenerAdapter(CheckListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isAllowed(c info) {
        try {
            return delegate.isAllowed(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isResumable(c info) {
        try {
            return delegate.isResumable(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isRetryable(c info) {
        try {
            return delegate.isRetryable(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
