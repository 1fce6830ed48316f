package lib.util.callback;

/** Receives the result of an asynchronous request. */
public interface ResultCallback {
    /**
     * result is an Object, so the receiver must know what type to expect.
     */
    void onResult(Object result);
}
