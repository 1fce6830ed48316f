package h.f

/**
 * Declares no members; everything comes from j.
 */
open class k : j()
