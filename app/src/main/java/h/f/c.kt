/*
 * Declares an open class c that adds no members to b.
 */
package h.f

open class c : b()
