package app.sdk.core.download.base.listener;

/** A callback without arguments. */
public interface VoidCallbackProxy {
    /**
     * Same shape as Runnable but a separate type, so the two cannot be swapped.
     */
    void run();
}
