/*
 * Combines the navigation, login, authorization and social sign-in callback interfaces into one
 * type. It also adds reporting methods for errors, cancels, social logins, screen openings,
 * authorization results, failures and account choices. Only reportAuthorization and
 * reportAccountSelection require a non-null account id.
 */
package altevo

interface AuthTracker : SimpleListener, LoginCallbacks, AuthListener, SocialAuthListener {
    fun reportError(
        socialNetwork: String?,
        errorStatus: String?,
        errorKey: String?,
        clientError: String?,
        source: String?,
    )

    fun reportCancel()

    fun reportSocialLogin(
        socialNetwork: String?,
        agent: String?,
        tag: String?,
        visitId: String?,
        source: String?,
    )

    fun reportScreenOpened(source: String?)

    fun reportAuthorization(email: String, accountId: String, isAuthorized: Boolean)

    fun reportFailure(throwable: Throwable?)

    fun reportAccountSelection(
        socialNetwork: String?,
        accountId: String,
        agent: String?,
        tag: String?,
        visitId: String?,
        source: String?,
    )
}
