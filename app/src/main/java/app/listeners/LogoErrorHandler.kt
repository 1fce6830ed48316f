package app.listeners

import io.reactivex.functions.Consumer

/**
 * Handing this to RxJava as onError keeps failures away from its global handler; errors are
 * dropped.
 */
object LogoErrorHandler : Consumer<Throwable> {
    /**
     * As an object, one shared instance serves every subscription.
     */
    override fun accept(error: Throwable) {
        // the error is ignored
    }
}
