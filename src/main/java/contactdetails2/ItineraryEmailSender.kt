/*
 * Stores an entered email address as the first text of the shared TextPair, then validates it
 * against the carriers of the held itinerary.
 */
package contactdetails2

import app.checkout.BaggageHolder
import contactdetails.TextPair
import email.validation.ValidatedEmail
import email.validation.ValidationFailure
import itinerary2.getCarriers
import result.Result
import result.ResultFactory

class ItineraryEmailSender(
    private val contactDetailsInputStore: TextPair,
    private val itineraryRepository: BaggageHolder
) {

    operator fun invoke(emailAddress: String): Result<ValidationFailure, Any> = validateEmail(emailAddress)

    fun validateEmail(emailAddress: String): Result<ValidationFailure, Any> {
        contactDetailsInputStore.first = emailAddress
        // With no itinerary held there are no carriers to check, so any address passes as a
        // success carrying Unit.
        val itinerary = itineraryRepository.getBaggage() ?: return ResultFactory.success(Unit)
        return ValidatedEmail.validate(emailAddress, itinerary.getCarriers())
    }
}
