package socialevents

import app.params.SearchParams

/**
 * An email has been entered for the social network's account. Simple twin of SocialEmailEnteredEvent.
 */
class SocialEmailEnteredSimpleEvent(socialNetwork: String?, email: String?) : SearchParams() {
  init {
    put("social_network", socialNetwork)
    put("email", email)
  }

  override val label = "social_email_entered"
}
