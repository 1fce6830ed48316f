package app.downloader.core.impl;

/** Stand-in for the ad SDK's download engine (not served; a plain stand-in that lets the project's code run): how many parallel chunks a download of a length uses. */
public interface ChunkConfig {
    int getChunkCount(long length);
}
