package ru.zenvinex.api.account.model.account_get

import java.io.Serializable
import ru.zenvinex.api.booking.model.milecards.TelmeRoFull

/**
 * A passenger saved in the account's notebook. Dates are in the standard "yyyy-MM-dd" form,
 * gender is the gender key and country the document's ISO code.
 */
data class Passenger(
    val id: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val gender: String? = null,
    val birthday: String? = null,
    val country: String? = null,
    val documentType: String? = null,
    val passportNumber: String? = null,
    val passportDateOfExpire: String? = null,
    /** The passenger's saved mileage cards. */
    val mileCards: List<TelmeRoFull> = emptyList(),
) : Serializable
