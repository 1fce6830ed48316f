package app.sdk.core.download.base.listener;

interface JsonCallback {
    void onJsonReceived(String json);
    String getTag();
    int[] getIndices();
}
