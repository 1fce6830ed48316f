package h.f

/**
 * Declares no members; everything comes from k_2.
 */
open class l_2 : k_2()
