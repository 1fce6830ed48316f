package h.f

/**
 * Declares no members; everything comes from h.
 */
open class i : h()
