/*
 * Declares an open class n that adds no members to m.
 */
package h.f

open class n : m()
