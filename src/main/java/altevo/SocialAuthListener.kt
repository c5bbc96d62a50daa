/*
 * Declares social sign-in callbacks for account selection and linking, email entry and email
 * mismatches. Each callback takes the social network as its first argument.
 */
package altevo

interface SocialAuthListener {
    fun onSocialAccountSelected(socialNetwork: String?, accountId: String?)
    fun onSocialEmailEntered(socialNetwork: String?, email: String?)
    fun onSocialEmailMismatch(socialNetwork: String?, inputEmail: String?, receivedEmail: String?)
    fun onSocialAccountLinked(socialNetwork: String?, accountId: String?)
}
