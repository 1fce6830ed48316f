/*
 * Lets a DecisionCallback from another process be asked through the local DecisionRequest
 * interface.
 */
package downloader.ipc.bridge;

import android.os.RemoteException;

import app.sdk.core.download.base.listener.DecisionCallback;
import app.sdk.core.download.base.listener.DecisionRequest;
import app.sdk.core.download.base.listener.VoidCallback;
import app.sdk.core.download.base.listener.VoidCallbackProxy;

/** A remote decision used as a local DecisionRequest; the go-ahead callback is sent back as a binder. */
public final class DecisionCallbackAdapter implements DecisionRequest {
    public final DecisionCallback delegate;

    public DecisionCallbackAdapter(DecisionCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean shouldProceed(long contentLength, long chunkSize, final VoidCallbackProxy callback) {
        try {
            return delegate.shouldProceed(contentLength, chunkSize, callback == null ? null : new VoidCallback.Stub() {
                @Override
                public void run() {
                    callback.run();
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
