package app.sdk.core.download.base.listener;

/** Receives a pair of numbers. */
public interface PairCallback {
    /**
     * Same signature as PairListener.onPair, but without the RemoteException.
     */
    void onPair(int tag, int label);
}
