package ru.zenvinex.booking.data.network.model.passengers_group

import com.google.gson.annotations.SerializedName

/**
 * A passenger's own phone and e-mail, where the booking asks for them.
 */
class ContactsJson(
    val phoneNumber: String?,
    @SerializedName("email")
    val emailAddress: String?,
)
