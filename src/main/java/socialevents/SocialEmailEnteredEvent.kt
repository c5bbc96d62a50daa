package socialevents

import app.params.ReturnParams

/**
 * An email has been entered for the social network's account.
 */
class SocialEmailEnteredEvent(socialNetwork: String?, email: String?) : ReturnParams() {
  init {
    put("social_network", socialNetwork)
    put("email", email)
  }

  override val label = "account.social.email_entered"
}
