package app.sdk.core.download.base.strategy;

/** How many chunks a download of a given length is split into: the engine's ChunkConfig under the bridge's name. */
public interface ChunkConfig extends app.downloader.core.impl.ChunkConfig {
}
