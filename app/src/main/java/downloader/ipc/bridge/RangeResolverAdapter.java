/*
 * Lets a RangeResolver from another process answer the local RangeSource interface, passing start
 * and end on unchanged.
 */
package downloader.ipc.bridge;

import android.os.RemoteException;

import app.sdk.core.download.base.listener.RangeResolver;
import app.sdk.core.download.base.strategy.RangeSource;

/** A remote range resolver used as a local RangeSource. */
public final class RangeResolverAdapter implements RangeSource {
    public final RangeResolver delegate;

    public RangeResolverAdapter(RangeResolver delegate) {
        this.delegate = delegate;
    }

    @Override
    public long resolveRange(int start, int end) {
        // A failed remote call is logged and answers 0.
        try {
            return delegate.resolveRange(start, end);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
