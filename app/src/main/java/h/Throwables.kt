@file:JvmName("a")

package h

/**
 * Passing the receiver itself does nothing.
 */
fun Throwable.addSuppressed(exception: Throwable) {
    if (this !== exception) {
        h.h.b.a.a(this, exception)
    }
}
