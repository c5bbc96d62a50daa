package socialevents

import app.params.ReturnParams

/**
 * The entered email differs from the one the social network gave.
 */
class SocialEmailMismatchEvent(socialNetwork: String?, inputEmail: String?, receivedEmail: String?) : ReturnParams() {
  init {
    put("social_network", socialNetwork)
    put("input_email", inputEmail)
    put("received_email", receivedEmail)
  }

  override val label = "account.social.email_mismatch"
}
