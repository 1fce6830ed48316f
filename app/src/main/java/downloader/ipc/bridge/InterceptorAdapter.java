/*
 * Presents a remote InterceptorCallback as a local InterceptorListener. The local
 * StringListListener is wrapped in a StringListCallbackAdapter stub so the remote side can call
 * back into it, and a null listener is sent as null. A RemoteException makes intercept answer
 * false.
 */
package downloader.ipc.bridge;

import android.os.RemoteException;

import app.sdk.core.download.base.listener.InterceptorCallback;
import app.sdk.core.download.base.listener.InterceptorListener;
import app.sdk.core.download.base.listener.StringListListener;

public final class InterceptorAdapter implements InterceptorListener {
    public final InterceptorCallback delegate;

    public InterceptorAdapter(InterceptorCallback delegate) {
        this.delegate = delegate;
    }


    public boolean intercept(StringListListener listener) {
        try {
            return delegate.intercept(listener == null ? null : new StringListCallbackAdapter(listener));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
