package h.f

/**
 * Declares no members; everything comes from j_2.
 */
open class k_2 : j_2()
