/*
 * toMap puts each pair into destination in order, so a later duplicate key replaces an earlier
 * one, and returns destination.
 */
package h.f

open class v : u() {
    companion object {
        @JvmStatic
        fun <K, V, M : MutableMap<in K, in V>> Iterable<Pair<K, V>>.toMap(destination: M): M {
            for (pair in this) {
                destination.put(pair.component1(), pair.component2())
            }
            return destination
        }
    }
}
