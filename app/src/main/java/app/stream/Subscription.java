package app.stream;

/**
 * Connection between a publisher and a subscriber.
 */
public interface Subscription {

    /**
     * Notifies publisher of a request for a number of new items to be sent to the subscriber.
     *
     * @param n The number of new items requested.
     */
    void request(long n);

    /**
     * Notifies publisher of a request to unsubscribe from the published items.
     */
    void cancel();
}
