/*
 * copyInto copies the elements from startIndex until endIndex into destination at
 * destinationOffset with System.arraycopy and returns destination; the defaults copy the whole
 * array to index 0.
 */
package h.f

open class d : c() {
    companion object {
        @JvmStatic
        fun <T> Array<out T>.copyInto(
            destination: Array<T>,
            destinationOffset: Int = 0,
            startIndex: Int = 0,
            endIndex: Int = size
        ): Array<T> {
            System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
            return destination
        }
    }
}
