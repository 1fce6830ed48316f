package h.f

/**
 * Declares no members; everything comes from i.
 */
open class j : i()
