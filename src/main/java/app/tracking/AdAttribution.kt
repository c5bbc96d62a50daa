/*
 * Carries an ad service name, with an optional media source and campaign.
 */
package app.tracking

class AdAttribution(
    val adService: String,
    val adMediaSource: String?,
    val adCampaign: String?,
)
