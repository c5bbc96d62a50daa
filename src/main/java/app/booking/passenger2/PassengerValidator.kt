/*
 * Checks the contact email, the phone and all passenger documents in one pass, collecting every
 * error instead of stopping at the first. When nothing fails, it returns ValidatedInput with the
 * email, the parsed number and the validated passengers. Otherwise it returns the whole error
 * list.
 */
package app.booking.passenger2

import app.document.validation.DocumentsValidator
import app.document.validation.getApplicableRules
import app.model.PhoneNumber
import app.passenger2.Passenger2
import email.validation.ValidatedEmail
import passenger.Passenger2.PassengerField
import passenger.ValidationType
import place.AirlineCode
import result.Result
import result.ResultFactory
import travel.DocumentType
import java.util.Date

object PassengerValidator {

    fun validatePassengers(
        contactEmailAddress: String,
        contactPhoneNumber: String,
        itineraryAirlines: Collection<AirlineCode>,
        documentsInput: List<Passenger2>,
        requiredFields: Set<PassengerField>,
        allowedDocumentTypes: Set<DocumentType>,
        itineraryLastSegmentDeparture: Date,
        itineraryFirstSegmentDeparture: Date,
        passengerValidationType: ValidationType,
    ): Result<List<PassengerValidationError>, ValidatedInput> {
        // every failed check adds its errors here instead of stopping the validation
        val errors = mutableListOf<PassengerValidationError>()

        // Email validation also receives the itinerary's airlines. On failure the value becomes
        // null and its error is recorded.
        val emailAddress = ValidatedEmail.validate(contactEmailAddress, itineraryAirlines)
            .mapFailure(PassengerValidationError::EmailAddress)
            .fold(onSuccess = { it }, onFailure = { errors.add(it.value); null })

        val phoneNumber = PhoneNumber.parse(contactPhoneNumber)
            .mapFailure(PassengerValidationError::PhoneNumber)
            .fold(onSuccess = { it.number }, onFailure = { errors.add(it.value); null })

        // Documents are checked against the last segment's date, the validation type, the required
        // fields and the allowed document types. A failure adds its whole list of errors.
        val validatedPassengers = DocumentsValidator.validateDocuments(
            documentsInput,
            itineraryLastSegmentDeparture,
            passengerValidationType,
            requiredFields,
            allowedDocumentTypes,
        )
            .fold(onSuccess = { it }, onFailure = { errors.addAll(it.value); null })

        // Group rules use the first segment's date, and each applicable rule is reported as its
        // own PassengerGroup error.
        getApplicableRules(documentsInput, itineraryFirstSegmentDeparture, passengerValidationType)
            .takeIf { it.isNotEmpty() }
            ?.forEach { errors.add(PassengerValidationError.PassengerGroup(it)) }

        // The errors.isEmpty() check is needed because group rule errors leave all three values
        // non-null.
        if (emailAddress != null && phoneNumber != null && validatedPassengers != null && errors.isEmpty()) {
            return ResultFactory.success(ValidatedInput(emailAddress, phoneNumber, validatedPassengers))
        }

        return ResultFactory.failure(errors)
    }
}
