package validation

/**
 * The outcome of a card form field's check that found nothing wrong. Each field's error type
 * counts it among its cases, so a field's status is either this or one of its errors; a field
 * not checked yet starts here too (NONE), and a passed check gives it again (Valid).
 */
object ValidationResult :
    CardNumberValidationError,
    CardHolderValidationError,
    CvvValidationError,
    ExpirationValidationError {

    val NONE: ValidationResult get() = this

    val Valid: ValidationResult get() = this
}
