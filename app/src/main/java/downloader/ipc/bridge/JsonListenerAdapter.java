/*
 * Wraps a local JsonCallbackBase as a JsonCallback stub that another process can call.
 */
package downloader.ipc.bridge;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.core.download.base.listener.JsonCallback;
import app.sdk.core.download.base.listener.JsonCallbackBase;

/** A local JSON listener exposed as a binder; the JSON crosses as text. */
public final class JsonListenerAdapter extends JsonCallback.Stub {
    public final JsonCallbackBase delegate;

    public JsonListenerAdapter(JsonCallbackBase delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onJsonReceived(String json) {
        // The text is parsed first; text that is not a JSON object is logged and the delegate is
        // not called.
        try {
            delegate.onJsonResult(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getTag() {
        // The tag and indices come straight from the local delegate.
        return delegate.getTag();
    }

    @Override
    public int[] getIndices() {
        return delegate.getIndices();
    }
}
