/*
 * Declares an open class o that adds no members to n.
 */
package h.f

open class o : n()
