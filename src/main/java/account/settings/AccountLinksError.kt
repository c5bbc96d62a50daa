/*
 * Pairs a social network with a flag saying whether it is linked.
 */
package account.settings

import social.auth.SocialNetwork

data class AccountLinksError(
    val isLink: Boolean,
    val payload: SocialNetwork
)
