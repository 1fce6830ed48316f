/*
 * Reads a chunk count and a minimum chunk size from the config and caps the count so that each
 * chunk is at least that size.
 */
package app.download.control;

import org.json.JSONObject;

import app.downloader.core.impl.ChunkConfig;

/** Chunks from "download_chunk_config": {"chunk_count": n, "min_chunk_size": bytes} (one chunk by default). */
public class JsonChunkStrategy implements ChunkConfig {
    private final int count;
    private final long minSize;

    public JsonChunkStrategy(JSONObject json) {
        JSONObject config = json == null ? null : json.optJSONObject("download_chunk_config");
        // Math.max keeps the count at 1 or more, even if the config gives 0 or a negative number.
        count = config == null ? 1 : Math.max(1, config.optInt("chunk_count", 1));
        minSize = config == null ? 0 : config.optLong("min_chunk_size", 0);
    }

    @Override
    public int getChunkCount(long length) {
        // Example: with count 4, minSize 1,000,000 and length 2,500,000 the result is min(4, 2) =
        // 2; a length below minSize gives 0, which is raised to 1.
        if (minSize <= 0) return count;
        return (int) Math.max(1, Math.min(count, length / minSize));
    }
}
