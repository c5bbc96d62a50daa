package backhandling

/**
 * A screen that handles the back press itself instead of its host.
 */
interface BackPressHandler {
    fun handleBackPressed()
}
