package h.f

/**
 * Declares no members; everything comes from i_2.
 */
open class j_2 : i_2()
