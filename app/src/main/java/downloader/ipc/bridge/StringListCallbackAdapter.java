/*
 * Binder stub that lets a remote InterceptorCallback send strings to a local StringListListener
 * and ask it about cancellation. Both calls go straight to the delegate on the thread that
 * delivers them, with no exception handling of their own.
 */
package downloader.ipc.bridge;

import app.sdk.core.download.base.listener.StringListCallback;
import app.sdk.core.download.base.listener.StringListListener;

import java.util.List;

public final class StringListCallbackAdapter extends StringListCallback.Stub {
    public final StringListListener delegate;

    public StringListCallbackAdapter(StringListListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onStrings(List<String> strings) {
        delegate.onStrings(strings);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }
}
