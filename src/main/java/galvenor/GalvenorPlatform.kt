package galvenor

/**
 * The marketing and push platform as the app starts it: initialize() configures its SDK.
 */
interface GalvenorPlatform {
    fun initialize()
}
