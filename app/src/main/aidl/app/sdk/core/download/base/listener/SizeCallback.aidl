package app.sdk.core.download.base.listener;

interface SizeCallback {
    int getChunkCount(long contentLength);
}
