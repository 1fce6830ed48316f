package app.stream;

/**
 * Publishes items of type T to registered subscribers.
 */
public interface Publisher<T> {

    /**
     * Registers given subscriber for published items.
     *
     * @param subscriber The subscriber to register.
     */
    void subscribe(Subscriber<? super T> subscriber);
}
