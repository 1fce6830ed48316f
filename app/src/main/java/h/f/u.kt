package h.f

/** Base of the map helper facade; declares nothing. */
open class u
