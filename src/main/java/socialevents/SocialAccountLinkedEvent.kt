package socialevents

import app.params.ReturnParams

/**
 * The social network's account has been linked.
 */
class SocialAccountLinkedEvent(socialNetwork: String?, accountId: String?) : ReturnParams() {
  init {
    put("social_network", socialNetwork)
    put("account_id", accountId)
  }

  override val label = "account.social.account_linked"
}
