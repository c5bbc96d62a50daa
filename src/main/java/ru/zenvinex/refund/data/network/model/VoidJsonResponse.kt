package ru.zenvinex.refund.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * The result of a void: of the void itself and of the help-center ticket opened for it, each
 * "success" or the failure's name.
 */
class VoidJsonResponse(
    @SerializedName("void") val void: String?,
    @SerializedName("ticket") val ticket: String?,
)
