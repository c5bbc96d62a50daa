package ru.zenvinex.suggests.data.network.model

import app.response.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Answer of booking/get_citizenships.json, in the order the backend gives.
 */
class CitizenshipJsonResponse(
    @SerializedName("available_citizenships")
    val availableCitizenships: List<CitizenshipJson>,
) : ApiResponse()
