package app.sdk.core.download.base.listener;

import app.sdk.core.download.base.listener.VoidCallback;

interface DecisionCallback {
    boolean shouldProceed(long contentLength, long chunkSize, VoidCallback callback);
}
