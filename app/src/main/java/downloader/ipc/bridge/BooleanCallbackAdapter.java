/*
 * Holds a BooleanCallback so it can be passed where a BooleanSupplier is wanted; it declares no
 * methods of its own.
 */
package downloader.ipc.bridge;

import app.sdk.core.download.base.listener.BooleanCallback;
import app.sdk.core.download.base.listener.BooleanSupplier;

/** A remote on/off switch held locally. */
public final class BooleanCallbackAdapter implements BooleanSupplier {
    public final BooleanCallback delegate;

    public BooleanCallbackAdapter(BooleanCallback delegate) {
        this.delegate = delegate;
    }
}
