/*
 * Maps legal link identifiers to numeric codes; unknown identifiers give null.
 */
package app.legal

object LegalLinkCodes {

    private const val TOS_LINK_ID = "terms_of_use"
    private const val PRIVACY_POLICY_LINK_ID = "privacy_policy"

    fun getLegalLinkId(linkId: String, isRailwaysEnabled: Boolean): Int? {
        return when (linkId) {
            // Only the terms of use code depends on the railways flag.
            TOS_LINK_ID -> if (isRailwaysEnabled) 306 else 301
            PRIVACY_POLICY_LINK_ID -> 305
            else -> null
        }
    }
}
