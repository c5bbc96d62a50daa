package galvenor.api

/**
 * Sets up the marketing/push platform when the app starts.
 */
interface GalvenorPlatform {
    fun initialize()
}
