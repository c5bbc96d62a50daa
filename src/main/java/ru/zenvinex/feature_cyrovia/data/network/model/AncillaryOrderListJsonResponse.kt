/*
 * Response carrying the list of ancillary orders as AncillaryOrderJson.
 */
package ru.zenvinex.feature_cyrovia.data.network.model

import app.response.ApiResponse

class AncillaryOrderListJsonResponse(
    val orders: List<AncillaryOrderJson>
) : ApiResponse()
