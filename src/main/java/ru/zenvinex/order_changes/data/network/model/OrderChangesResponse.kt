/*
 * Gson model of an order-changes reply, built on ApiResponse.
 */
package ru.zenvinex.order_changes.data.network.model

import com.google.gson.annotations.SerializedName

import app.response.ApiResponse

class OrderChangesResponse(
    @SerializedName("operation")
    val operation: OperationJson?,
    @SerializedName("changes")
    val changes: List<ChangeInfoJson>,
    @SerializedName("is_processing")
    val isProcessing: Boolean,
) : ApiResponse()
