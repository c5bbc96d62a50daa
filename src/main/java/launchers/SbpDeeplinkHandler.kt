package launchers

/**
 * Takes the deeplink that an SBP (fast payment system) bank app returns with.
 */
interface SbpDeeplinkHandler {
    fun onDeeplink(deeplink: String)
}
