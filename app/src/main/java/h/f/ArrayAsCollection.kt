package h.f

/** An array seen as a read-only collection (the stdlib's list view of it does the work). */
class ArrayAsCollection<T>(values: Array<out T>, val isVarargs: Boolean) : Collection<T> by values.asList()
