package h.f

/**
 * Declares no members; everything comes from l_2.
 */
open class m : l_2()
