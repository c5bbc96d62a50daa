/*
 * Groups promo code failures under one base type that can be caught as a whole. Most subclasses
 * require a message. PromoCodeIsNotAvailable, CurrencyInvalid and NotSpecified let it default to
 * empty.
 */
package ru.zenvinex.core.error

open class PromoCodeException(message: String) : Exception(message) {

	class PromoCodeIsInvalid(
		message: String
	) : PromoCodeException(message)

	class PromoCodeIsNotAvailable(
		message: String = ""
	) : PromoCodeException(message)

	class PromoCodeIncorrectDevice(
		message: String
	) : PromoCodeException(message)

	class PromoCodeIncorrectAgent(
		message: String
	) : PromoCodeException(message)

	class PromoCodeNotFirstBuy(
		message: String
	) : PromoCodeException(message)

	class NotApplicable(
		message: String
	) : PromoCodeException(message)

	class MaxUsedReached(
		message: String
	) : PromoCodeException(message)

	class AttemptsAmountExceed(
		message: String
	) : PromoCodeException(message)

	class UnknownException(
		message: String
	) : PromoCodeException(message)

	class CurrencyInvalid(
		message: String = ""
	) : PromoCodeException(message)

	/**
	 * Takes no constructor argument, so it never carries any text.
	 */
	class InvalidToken : PromoCodeException("")

	class NotSpecified(
		message: String = ""
	) : PromoCodeException(message)
}
