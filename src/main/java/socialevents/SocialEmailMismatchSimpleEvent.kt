package socialevents

import app.params.SearchParams

/**
 * The entered email differs from the one the social network gave. Simple twin of SocialEmailMismatchEvent.
 */
class SocialEmailMismatchSimpleEvent(socialNetwork: String?, inputEmail: String?, receivedEmail: String?) : SearchParams() {
  init {
    put("social_network", socialNetwork)
    put("input_email", inputEmail)
    put("received_email", receivedEmail)
  }

  override val label = "social_email_mismatch"
}
