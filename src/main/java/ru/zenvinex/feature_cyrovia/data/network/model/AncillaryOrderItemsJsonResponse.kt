/*
 * Response wrapping order items, each carrying its own status.
 */
package ru.zenvinex.feature_cyrovia.data.network.model

import app.response.ApiResponse

class AncillaryOrderItemsJsonResponse(
    val orderItems: List<OrderItemWithStatusJson>
) : ApiResponse()
