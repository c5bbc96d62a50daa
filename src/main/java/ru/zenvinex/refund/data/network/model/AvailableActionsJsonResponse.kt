/*
 * Gson model of the available actions response. actions stays null when the JSON omits it.
 */
package ru.zenvinex.refund.data.network.model

import com.google.gson.annotations.SerializedName
import app.response.ApiResponse

class AvailableActionsJsonResponse(
    @SerializedName("actions") val actions: ActionsJson?
) : ApiResponse()
