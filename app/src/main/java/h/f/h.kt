/*
 * a copies the varargs into a new mutable ArrayList; b returns them as a list backed by the array;
 * optimizeReadOnlyList turns size 0 into emptyList and size 1 into a singleton list.
 */
package h.f

import java.util.Collections

open class h : g() {
    companion object {
        @JvmStatic
        fun <T> a(vararg elements: T): ArrayList<T> =
            if (elements.size == 0) ArrayList() else ArrayList(ArrayAsCollection(elements, true))

        @JvmStatic
        fun <T> b(vararg elements: T): List<T> =
            if (elements.size > 0) elements.asList() else emptyList()

        @JvmStatic
        fun <T> optimizeReadOnlyList(list: List<T>): List<T> =
            when (list.size) {
                0 -> emptyList()
                1 -> Collections.singletonList(list[0])
                else -> list
            }
    }
}
