package h.f

/**
 * Declares no members; everything comes from l.
 */
open class m : l()
