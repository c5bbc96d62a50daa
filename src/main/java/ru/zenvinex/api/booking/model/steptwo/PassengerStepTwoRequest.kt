package ru.zenvinex.api.booking.model.steptwo

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * A passenger of a booking as the booking holds it; what the app reads of it is declared here.
 */
open class PassengerStepTwoRequest : Serializable {

    /**
     * "adult", "child" or "infant", under the key that the booking API gives a passenger's age
     * type (as in PassengerResponse).
     */
    @SerializedName("like")
    var ageType: String? = null

    @SerializedName("first_name")
    var firstName: String? = null

    @SerializedName("last_name")
    var lastName: String? = null

    @SerializedName("birth_date")
    var birthDate: Date? = null

    /** The number of the passenger's document. */
    @SerializedName("passport_number")
    var passportNumber: String? = null

    /** The code of the country that issued the document. */
    @SerializedName("country")
    var country: String? = null

    /**
     * First and last name joined by a space, leaving out a missing one.
     */
    fun getFullName(): String = listOfNotNull(firstName, lastName).joinToString(" ")
}
