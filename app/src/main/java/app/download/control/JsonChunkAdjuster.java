package app.download.control;

import org.json.JSONObject;

/** Adjusts chunks while downloading from "download_chunk_config" ("adjust": true). */
public class JsonChunkAdjuster {
    public final boolean adjust;

    public JsonChunkAdjuster(JSONObject json) {
        // json must not be null. A missing config or "adjust" key gives false.
        JSONObject config = json.optJSONObject("download_chunk_config");
        adjust = config != null && config.optBoolean("adjust");
    }
}
