/*
 * Declares an empty open class g with no explicit superclass.
 */
package h.f

open class g
