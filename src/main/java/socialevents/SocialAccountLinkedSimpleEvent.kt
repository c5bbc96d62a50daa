package socialevents

import app.params.SearchParams

/**
 * The social network's account has been linked. Simple twin of SocialAccountLinkedEvent.
 */
class SocialAccountLinkedSimpleEvent(socialNetwork: String?, accountId: String?) : SearchParams() {
  init {
    put("social_network", socialNetwork)
    put("account_id", accountId)
  }

  override val label = "social_account_linked"
}
