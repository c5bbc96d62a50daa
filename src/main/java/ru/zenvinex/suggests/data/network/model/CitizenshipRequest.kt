package ru.zenvinex.suggests.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Body of booking/get_citizenships.json: the booking whose carriers decide which citizenships are
 * offered (none for the plain list), and the language of the names.
 */
class CitizenshipRequest(
    @SerializedName("token")
    val token: String?,
    @SerializedName("lang")
    val lang: String?,
)
