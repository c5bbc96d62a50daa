/*
 * Maps a passenger validation error to what a field on the passenger card shows, with one when
 * over the error. Name, document, number and expiry errors go through their own conversion
 * functions. Origin, gender, email and phone errors map to fixed results whatever they hold.
 * Branches are tried in order, so an error that fits an earlier branch never reaches a later one.
 * Anything unmatched gives null.
 */
package app.passenger.document

import app.document.validation.DocumentError
import app.document.validation.DocumentExpireCheck
import app.document.validation.DocumentNumberCheck
import app.document.validation.DocumentOriginCheck
import app.document.validation.EmailValidationError
import app.document.validation.ErrorView
import app.document.validation.FirstNameError
import app.document.validation.GenderUndefined
import app.document.validation.LastNameError
import app.document.validation.MiddleNameError
import app.document.validation.PassengerRule
import app.document.validation.PhoneNumberField
import app.document.validation.ValidationFailure
import document.toDocumentExpiryReason
import document.toDocumentNumberError
import document.toDocumentStatusError
import document.toDocumentValidationError
import document.toFirstNameError
import document.toLastNameError
import document.toMiddleNameError
import passenger.document.DocumentNumberError
import passenger.document.DocumentStatusError
import passenger.document.EmptyValidationResult
import passenger.document.NoValidationError
import passenger.document.ValidationError
import ru.zenvinex.mainflow.step1.passengers.model.PhoneError

/**
 * Turns an error that the validation found on a passenger field into the error its card shows.
 */
object PassengerErrorMapper {

    /**
     * Null for errors that no field of the card shows (group rules other than a duplicate
     * document).
     */
    fun toState(error: ErrorView): ValidationError? = when (error) {
        is FirstNameError -> error.toFirstNameError()
        is LastNameError -> error.toLastNameError()
        is MiddleNameError -> error.toMiddleNameError()
        is ValidationFailure -> error.toDocumentValidationError()
        is DocumentError -> error.toDocumentStatusError()
        is DocumentNumberCheck -> error.toDocumentNumberError()
        is DocumentExpireCheck -> error.toDocumentExpiryReason()
        is DocumentOriginCheck -> DocumentStatusError.DocumentStatusValid
        // GenderUndefined is matched by equality rather than by type. Like the email and phone
        // branches below, it gives a fixed result.
        GenderUndefined -> EmptyValidationResult
        is EmailValidationError -> NoValidationError
        is PhoneNumberField -> PhoneError
        // Matched by equality, so only this one rule value gets the duplicate-document error.
        // Every other PassengerRule value falls through to null.
        PassengerRule.SameDocuments -> DocumentNumberError.DUPLICATE_DOCUMENTS
        else -> null
    }
}
