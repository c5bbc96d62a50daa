/*
 * Carries an email, a phone number, screen width and height as strings, and a time zone for Gson.
 */
package ru.zenvinex.booking.data.network.model.contact_details

import com.google.gson.annotations.SerializedName

class ContactDetailsJson(
    val email: String,
    val phoneNumber: String,
    val screenWidth: String,
    val screenHeight: String,

    @SerializedName("timezone")
    val timeZone: String,
)
