package h.f

/**
 * Declares no members; everything comes from h_2.
 */
open class i_2 : h_2()
