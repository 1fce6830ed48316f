package net.ellazo;

import io.reactivex.functions.Consumer;

/**
 * Shared no-op onError handler for RxJava subscriptions, so failed calls are silently dropped.
 */
public final class ErrorIgnoreConsumer implements Consumer<Throwable> {
    public static final ErrorIgnoreConsumer INSTANCE = new ErrorIgnoreConsumer();

    private ErrorIgnoreConsumer() {
    }

    @Override
    public final void accept(Throwable it) {
        // errors are deliberately ignored
    }

}
