package ru.zenvinex.api.booking.model.steptwo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Part of a booking as the booking API gives it; what the app reads of it is declared here.
 */
class Details : Serializable {

    /** The buyer's e-mail of the order. */
    @SerializedName("email")
    @get:JvmName("email")
    val email: String? = null

    /** The buyer's phone number of the order. */
    @SerializedName("phone")
    val phoneNumber: String? = null

    fun getEmail(): String? = email
}
