/*
 * Wraps another chunk strategy for one url and passes each chunk count request on to it unchanged.
 */
package app.download.control;

import app.downloader.core.impl.ChunkConfig;

/** The default chunk strategy for one url. */
public class UrlChunkStrategy implements ChunkConfig {
    private final ChunkConfig base;
    public final String url;

    public UrlChunkStrategy(ChunkConfig base, String url) {
        this.base = base;
        this.url = url;
    }

    @Override
    public int getChunkCount(long length) {
        // base must be non-null; url plays no part in the count.
        return base.getChunkCount(length);
    }
}
