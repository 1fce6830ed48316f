package app.stream;

/**
 * Receives items published by a {@link Publisher}.
 *
 * @param <T> The data type of published items.
 */
public interface Subscriber<T> {

    /**
     * Invoked when the subscriber is registered with a publisher.
     *
     * @param subscription The subscription associated with the established
     *                     publisher/subscriber connection.
     */
    void onSubscribe(Subscription subscription);

    /**
     * Receives the next item published to the subscriber by the publisher.
     *
     * @param item The next item published.
     */
    void onNext(T item);

    /**
     * Receives an error from the associated publisher.
     *
     * @param throwable The error.
     */
    void onError(Throwable throwable);

    /**
     * Receives indication that the associated publisher has finished publishing items.
     */
    void onComplete();
}
