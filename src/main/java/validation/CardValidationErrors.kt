package validation

/** The card number's check: none given, or not a card number. */
sealed interface CardNumberValidationError {
    object Empty : CardNumberValidationError
    object Invalid : CardNumberValidationError
}

/** The card holder's name check: none given, or not a name in Latin letters. */
sealed interface CardHolderValidationError {
    object Empty : CardHolderValidationError
    object Invalid : CardHolderValidationError
}

/** The security code's check. */
sealed interface CvvValidationError {
    object Invalid : CvvValidationError
}

/** The expiry date's check: none given, or not a month and year (MM/YY) that has not passed. */
sealed interface ExpirationValidationError {
    object Empty : ExpirationValidationError
    object Invalid : ExpirationValidationError
}
