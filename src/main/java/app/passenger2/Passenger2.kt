/*
 * Holds one passenger's document, name, contact and mileage card data. It can tell whether that
 * passenger is an adult on a given date, using the birthdate and BirthDate.calculateAge.
 */
package app.passenger2

import app.model.EmailAddress
import java.util.Date
import travel.AgeGroup
import travel.BirthDate
import travel.DocumentType
import travel.Gender
import travel.MileageCard

/**
 * One passenger as the booking request sends it, built from the form's traveller input.
 */
class Passenger2(
    private val index: Int,
    val declaredAgeGroup: AgeGroup,
    val documentType: DocumentType,
    val documentNumber: String,
    val expirationDate: Date?,
    val hasExpirationDate: Boolean,
    val documentCountry: String,
    val firstName: String,
    val hasMiddleName: Boolean,
    val middleName: String?,
    val lastName: String,
    val gender: Gender?,
    val birthdate: Date?,
    val email: EmailAddress,
    val phone: String,
    val mileageCard: MileageCard?
) {
    /**
     * Returns false when birthdate is null. Otherwise it is true once the age that
     * BirthDate.calculateAge gives for dueDate reaches 18, so an age of 17 gives false and 18
     * gives true.
     */
    fun isAdultAt(dueDate: Date): Boolean {
        return birthdate != null && BirthDate.calculateAge(birthdate, dueDate) >= 18
    }
}
