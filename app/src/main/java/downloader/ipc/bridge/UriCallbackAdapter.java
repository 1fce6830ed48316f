/*
 * Holds a remote UriResolver so that a URI lookup by name and MIME type is answered by the other
 * process. resolveUri blocks on the remote call and returns null if it throws RemoteException.
 * wrapUriCallback casts stored DownloadState objects to this class.
 */
package downloader.ipc.bridge;

import android.net.Uri;
import android.os.RemoteException;

import app.sdk.core.download.base.listener.DownloadState;
import app.sdk.core.download.base.listener.UriResolver;

public final class UriCallbackAdapter implements DownloadState {
    public final UriResolver delegate;

    public UriCallbackAdapter(UriResolver delegate) {
        this.delegate = delegate;
    }

    public Uri resolveUri(String name, String mime) {
        try {
            return delegate.resolveUri(name, mime);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }
}
