package screenstate

/**
 * A screen that tells whether it is shown now.
 */
interface OpenableScreen {
    fun isOpened(): Boolean
}
