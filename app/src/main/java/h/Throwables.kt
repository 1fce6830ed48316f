/*
 * Adds a suppressed exception to this throwable, but ignores any attempt to suppress itself.
 */
@file:JvmName("a")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package h

import kotlin.internal.IMPLEMENTATIONS

fun Throwable.addSuppressed(exception: Throwable) {
    if (this !== exception) {
        IMPLEMENTATIONS.addSuppressed(this, exception)
    }
}
