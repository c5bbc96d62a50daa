/*
 * Request model that identifies the client: clientId is required, and the visit, advertising and
 * client name or version fields default to null.
 */
package ru.zenvinex.booking.data.network.api

class RequestCustomerModelJson(
    val clientId: String,
    val visitId: String? = null,
    val adService: String? = null,
    val adMediaSource: String? = null,
    val adCampaign: String? = null,
    val clientName: String? = null,
    val clientVersion: String? = null,
)
