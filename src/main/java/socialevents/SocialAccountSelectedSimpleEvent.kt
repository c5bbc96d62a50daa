package socialevents

import app.params.SearchParams

/**
 * An account has been selected for the social network. Simple twin of SocialAccountSelectedEvent.
 */
class SocialAccountSelectedSimpleEvent(socialNetwork: String?, accountId: String?) : SearchParams() {
  init {
    put("social_network", socialNetwork)
    put("account_id", accountId)
  }

  override val label = "social_account_selected"
}
