package app.sdk.core.download.base.listener;

interface BooleanCallback {
    boolean isEnabled();
}
