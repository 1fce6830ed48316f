package app.sdk.core.download.base.listener;

/** Asks whether a download of this size goes ahead; callback runs when it may. */
public interface DecisionRequest {
    /**
     * Both sizes are longs, so lengths above 2 GB fit.
     */
    boolean shouldProceed(long contentLength, long chunkSize, VoidCallbackProxy callback);
}
