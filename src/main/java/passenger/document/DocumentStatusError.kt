/*
 * Sealed set of document status results: four singleton states plus
 * RuDocumentForUnderageNotAllowed, which flags whether the error is about a non-international
 * passport.
 */
package passenger.document

sealed interface DocumentStatusError : ValidationError {

    object DocumentStatusUnknown : DocumentStatusError
    object DocumentStatusValid : DocumentStatusError
    object DocumentStatusExpired : DocumentStatusError
    object DocumentStatusMissing : DocumentStatusError

    data class RuDocumentForUnderageNotAllowed(
        val isNotInternationalPassportError: Boolean,
    ) : DocumentStatusError

}
