/*
 * Builds a referral URL by appending the code as the ref query parameter.
 */
package account.json

class ReferralLinkBuilder(
  private val baseUrl: String
) {
  fun buildReferralLink(refCode: String): String {
    return "$baseUrl?ref=$refCode"
  }
}
