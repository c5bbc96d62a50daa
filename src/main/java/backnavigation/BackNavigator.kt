package backnavigation

/**
 * Goes one screen back.
 */
fun interface BackNavigator {
    fun back()
}
