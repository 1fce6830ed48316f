/*
 * Provides two overloads named a that create Lazy values: the one-argument form uses the default
 * lazy, and the other picks an implementation for each LazyThreadSafetyMode.
 */
@file:JvmName("c")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package h

import kotlin.LazyThreadSafetyMode
import kotlin.SafePublicationLazyImpl
import kotlin.SynchronizedLazyImpl
import kotlin.UnsafeLazyImpl

fun <T> a(initializer: () -> T): Lazy<T> = lazy(initializer)

fun <T> a(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
         when (mode) {
            LazyThreadSafetyMode.SYNCHRONIZED -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
            LazyThreadSafetyMode.PUBLICATION -> lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
            // NONE builds UnsafeLazyImpl directly, with no locking.
            LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
        }
