package app.state

/** Load progress a view model publishes to its screen. */
enum class LoadState {
    /**
     * Only these two values exist, so a Kotlin when over them needs no else branch.
     */
    LOAD, SUCCESS
}
