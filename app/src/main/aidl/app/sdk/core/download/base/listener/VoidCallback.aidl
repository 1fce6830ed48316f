package app.sdk.core.download.base.listener;

interface VoidCallback {
    void run();
}
