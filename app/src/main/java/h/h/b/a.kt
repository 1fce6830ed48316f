package h.h.b

/** Adds a suppressed exception through the platform's Throwable.addSuppressed. */
object a {
    @JvmStatic
    fun a(throwable: Throwable, exception: Throwable) {
        throwable.addSuppressed(exception)
    }
}
