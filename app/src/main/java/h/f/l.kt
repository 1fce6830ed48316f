package h.f

/**
 * Declares no members; everything comes from k.
 */
open class l : k()
