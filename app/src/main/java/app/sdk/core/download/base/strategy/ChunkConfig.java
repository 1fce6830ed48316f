package app.sdk.core.download.base.strategy;

/** How many chunks a download of a given length is split into. */
public interface ChunkConfig {
    int getChunkCount(long contentLength);
}
