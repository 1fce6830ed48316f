/*
 * Presents a remote JsonCallback as a local JsonCallbackBase. A result is sent as the text from
 * toString(), and the tag and indices are fetched remotely on every call. On RemoteException the
 * result is dropped, getTag answers an empty string and getIndices answers null.
 */
package downloader.ipc.bridge;

import android.os.RemoteException;

import app.sdk.core.download.base.listener.JsonCallback;
import app.sdk.core.download.base.listener.JsonCallbackBase;

import org.json.JSONObject;

public final class JsonCallbackAdapter extends JsonCallbackBase {

    public final JsonCallback delegate;

    public JsonCallbackAdapter(JsonCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onJsonResult(JSONObject jsonObject) {
        // A null object is dropped before any remote call is made, so the remote side never
        // receives a null string from here.
        if (jsonObject == null) {
            return;
        }
        try {
            delegate.onJsonReceived(jsonObject.toString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getTag() {
        try {
            return delegate.getTag();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public int[] getIndices() {
        try {
            return delegate.getIndices();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }
}
