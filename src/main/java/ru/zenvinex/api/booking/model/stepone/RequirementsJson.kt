/*
 * Describes which extra fields a booking form needs and whether passport number validation and
 * mileage cards apply. Each check looks up one fixed key in additionalReservingFields, so
 * requirements come from the set's contents alone.
 */
package ru.zenvinex.api.booking.model.stepone

import java.io.Serializable

/**
 * These keys are compared with the set entries exactly, with case mattering.
 */
private const val BIRTHDAY = "birthday"
private const val DOCUMENT = "document"
private const val COUNTRY = "country"
private const val MIDDLE_NAME = "middle_name"
private const val PASSENGERS_CONTACTS = "passengers_contacts"

/**
 * With the default empty set every is...Required check returns false, and duplicate keys cannot
 * occur because a set is used.
 */
data class RequirementsJson(
    val additionalReservingFields: Set<String> = emptySet(),
    val passportNumberValidation: Boolean = false,
    val mileageCardAvailable: Boolean = false
) : Serializable {
    fun isBirthdayRequired() = additionalReservingFields.contains(BIRTHDAY)

    fun isDocumentRequired() = additionalReservingFields.contains(DOCUMENT)

    fun isCountryRequired() = additionalReservingFields.contains(COUNTRY)

    fun isMiddleNameRequired() = additionalReservingFields.contains(MIDDLE_NAME)

    fun isPassengerCanHasContact() = additionalReservingFields.contains(PASSENGERS_CONTACTS)
}
