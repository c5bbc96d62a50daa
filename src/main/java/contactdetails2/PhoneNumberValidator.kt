/*
 * Stores an entered phone number as the second text of the shared TextPair and turns the outcome
 * of PhoneNumberValidationRule.Factory.parse into a Result.
 */
package contactdetails2

import app.model.PhoneNumberValidationRule
import contactdetails.TextPair
import error.wrapper.Failure
import result.Result
import result.ResultFactory

class PhoneNumberValidator(
    private val contactDetailsInputStore: TextPair
) {

    operator fun invoke(phoneNumberText: String): Result<Failure, Unit> = validatePhoneNumber(phoneNumberText)

    fun validatePhoneNumber(phoneNubmerText: String): Result<Failure, Unit> {
        contactDetailsInputStore.second = phoneNubmerText
        // A null from parse means no rule was broken; any non-null value is wrapped in Failure and
        // returned as the failure side.
        val validationFailure = PhoneNumberValidationRule.Factory.parse(phoneNubmerText)
        return if (validationFailure == null) ResultFactory.success(Unit) else ResultFactory.failure(Failure(validationFailure))
    }
}
