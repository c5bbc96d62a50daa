/*
 * Holds a social network type, an optional profile link and a linked flag.
 */
package account.social

import social.auth.SocialNetwork

data class AccountLinkInfo(
    val accountType: SocialNetwork,
    val profileLink: String?,
    val isLinked: Boolean,
)
