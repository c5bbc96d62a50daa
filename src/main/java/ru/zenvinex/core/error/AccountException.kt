/*
 * Defines an account error hierarchy: one open base exception that only carries a message, with
 * nested subclasses that each name a distinct account failure. Callers can catch AccountException
 * to handle all of them at once, or catch a single nested type; the nested types add no behavior
 * of their own, so the type itself is the whole signal. Most nested types default their message to
 * empty, while some require one.
 */
package ru.zenvinex.core.error

import travel.AgeGroup

/**
 * Open and built from a message only, so it can be thrown directly or subclassed; the message
 * passes unchanged to Exception.
 */
open class AccountException(
    message: String,
) : Exception(message) {

    /**
     * Nested classes here are not inner, so they hold no reference to an outer instance and are
     * written as AccountException.InvalidAuthPasswordException(...).
     */
    class InvalidAuthPasswordException(message: String = "") : AccountException(message)

    class InvalidAuthInfoException(message: String = "") : AccountException(message)

    class AdultsIsEmptyException(message: String = "") : AccountException(message)

    /**
     * Unlike the defaulted types above, this one and several below have no default, so each throw
     * site must supply a message.
     */
    class AlreadyExistException(message: String) : AccountException(message)

    class OrderNotCompletedException(message: String) : AccountException(message)

    class AddPaymentCardException(message: String = "") : AccountException(message)

    class CheckPhoneFormatException(message: String = "") : AccountException(message)

    class DeletePaymentCardException(message: String = "") : AccountException(message)

    class UpdateLanguageException(message: String = "") : AccountException(message)

    class UpdateCountryException(message: String = "") : AccountException(message)

    class EmptyPassengerException(message: String = "") : AccountException(message)

    class SubscribeNewsletterException(message: String = "") : AccountException(message)

    class UnsubscribeNewsletterException(message: String = "") : AccountException(message)

    class ValidationException(message: String = "") : AccountException(message)

    class InvalidValidationException(message: String = "") : AccountException(message)

    class InvalidPhoneFormatException(message: String = "") : AccountException(message)

    class AccessDeniedException(message: String = "") : AccountException(message)

    class InvalidPasswordException(message: String = "") : AccountException(message)

    class SamePasswordException(message: String = "") : AccountException(message)

    class UnexpectedException(message: String = "") : AccountException(message)

    class InvalidPasswordRecoveryLinkException(message: String = "") : AccountException(message)

    class CanNotChangePhoneNumber(message: String = "") : AccountException(message)

    class SignInAttemptsEndedException(message: String = "") : AccountException(message)

    class InvalidEmailFormatException(message: String = "") : AccountException(message)

    class SocialNetworkAccessDenied(message: String = "") : AccountException(message)

    /**
     * Takes no message and passes an empty one up; code, description and ageType are lateinit with
     * private setters, so only code inside this class can assign them, and reading one before it
     * is assigned throws UninitializedPropertyAccessException.
     */
    class InvalidAgeTypeException protected constructor() : AccountException("") {

        lateinit var code: String
            private set

        lateinit var description: String
            private set

        lateinit var ageType: AgeGroup
            private set
    }

    class SocialNetworkUserCancelAuthorization(message: String) : AccountException(message)

    class SocialNetworkAuthorizationError(message: String = "") : AccountException(message)

    class IncorrectPassengerDataException(message: String = "") : AccountException(message)

    class SocialNetworkLinkNotFound(message: String = "") : AccountException(message)

    class PasswordResetTokenExpiredException(message: String) : AccountException(message)

    class ExceedsMaxLimitException(message: String) : AccountException(message)

    class NotFoundException(message: String) : AccountException(message)

    class NotEnoughBonusException(message: String) : AccountException(message)

    class InvalidUseBonusAmountException(message: String) : AccountException(message)

    class BonusThresholdNotReachedException(message: String) : AccountException(message)

    class NotConfirmedException(message: String) : AccountException(message)

    class SubscriptionClosedException(message: String) : AccountException(message)

    class ExpiredNextPageTokenException(message: String) : AccountException(message)

    class AuthTokenExpiredException(message: String) : AccountException(message)

    /**
     * The only non-empty default: throwing it without arguments gives the message
     * "registrationIsConfirmed".
     */
    class RegistrationIsConfirmed(message: String = "registrationIsConfirmed") : AccountException(message)

    class InvalidConfirmationTokenException(message: String) : AccountException(message)

    class ExpiredPasswordException(message: String) : AccountException(message)

    class InvalidAccessTokenException(message: String) : AccountException(message)

}
