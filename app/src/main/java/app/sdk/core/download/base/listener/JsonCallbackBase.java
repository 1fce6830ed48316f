package app.sdk.core.download.base.listener;

import org.json.JSONObject;

/** Receives a JSON result, with its tag and the indices it is for. */
public abstract class JsonCallbackBase {
    /**
     * An abstract class rather than an interface, so an implementation cannot extend any other
     * class.
     */
    public abstract void onJsonResult(JSONObject json);

    public abstract String getTag();

    public abstract int[] getIndices();
}
