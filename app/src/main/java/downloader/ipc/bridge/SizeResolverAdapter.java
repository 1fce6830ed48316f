/*
 * Presents a remote SizeCallback as a local ChunkConfig and passes contentLength through
 * unchanged. If the remote call throws RemoteException, it is printed and the chunk count falls
 * back to 0.
 */
package downloader.ipc.bridge;

import android.os.RemoteException;

import app.sdk.core.download.base.listener.SizeCallback;
import app.sdk.core.download.base.strategy.ChunkConfig;

public final class SizeResolverAdapter implements ChunkConfig {

    public final SizeCallback delegate;

    public SizeResolverAdapter(SizeCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getChunkCount(long contentLength) {
        try {
            return delegate.getChunkCount(contentLength);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
