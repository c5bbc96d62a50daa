package socialevents

import app.params.ReturnParams

/**
 * An account has been selected for the social network.
 */
class SocialAccountSelectedEvent(socialNetwork: String?, accountId: String?) : ReturnParams() {
  init {
    put("social_network", socialNetwork)
    put("account_id", accountId)
  }

  override val label = "account.social.account_selected"
}
