package h.f

/** Base of the collection helper facades; declares nothing. */
open class b
