/*
 * Turns a server error code and message into a typed exception. create calls map and falls back to
 * a plain ApiException. map picks account errors by numeric code, while mapByKey handles code 0
 * and unlisted codes by matching the lowercased message as a key. Nesting the subclasses in
 * ApiException lets callers catch the whole family or a single case. Some results are
 * AccountException, CardException or SeatSelectionError, so map returns Exception rather than
 * ApiException.
 */
package ru.zenvinex.core.error

import ru.zenvinex.core.main.utils.toLowerEnglish

open class ApiException(message: String) : Exception(message) {

	class GalvenorApiException(
		message: String = ""
	) : ApiException(message)

	class AlreadyCompletedError(
		message: String
	) : ApiException(message)

	class AlreadyPaidException(
		message: String
	) : ApiException(message)

	/**
	 * Lowercased, this default equals the key mapByKey uses for this type, and the same holds for
	 * the defaults of ServerErrorException, SearchSessionExpiredException and
	 * SegmentsNotConfirmedException.
	 */
	class BookingDuplicatesException(
		message: String = "bookingDuplicatesError"
	) : ApiException(message)

	class WrongTokenException(
		message: String
	) : ApiException(message)

	class PaymentErrorException(
		message: String
	) : ApiException(message)

	class Payment3dsException(
		message: String
	) : ApiException(message)

	class ServerErrorException(
		message: String = "serverError"
	) : ApiException(message)

	class OutdatedClientVersionException(
		message: String
	) : ApiException(message)

	class SearchSessionExpiredException(
		message: String = "sessionExpired"
	) : ApiException(message)

	class NoSeatsAvailableException(
		message: String
	) : ApiException(message)

	class SegmentsNotConfirmedException(
		message: String = "segmentsNotConfirmed"
	) : ApiException(message)

	class GdsErrorException(
		message: String
	) : ApiException(message)

	class PriceChangedException(
		message: String
	) : ApiException(message)

	class ReservingErrorException(
		message: String
	) : ApiException(message)

	class RequestFormatException(
		message: String
	) : ApiException(message)

	class OffersNotFormedException(
		message: String
	) : ApiException(message)

	class PromocodeInvalidCodeException(
		message: String
	) : ApiException(message)

	class PromocodeExpiredException(
		message: String
	) : ApiException(message)

	class PromocodeAlreadyUsedException(
		message: String
	) : ApiException(message)

	class PromocodeIsForbiddenForAgentError(
		message: String
	) : ApiException(message)

	class EmptyResultException(
		message: String = ""
	) : ApiException(message)

	/**
	 * A single shared instance with no message, returned for the priceerror key, so the server's
	 * text is dropped.
	 */
	object UnprofitableOrderRejectedException : ApiException("")

	class UnauthorizedException(
		message: String = ""
	) : ApiException(message)

	companion object ErrorFactory {

		// Falls back only when map returns null; e.g. create(99, null) yields ApiException with an
		// empty message.
		fun create(code: Int?, errorMessage: String?): Exception {
			return map(code, errorMessage) ?: ApiException(errorMessage.orEmpty())
		}

		// Listed codes win over the message text: code 12 gives NotFoundException even if the
		// message is "priceChanged". errorDesc is read only on the key path, and only to split
		// payment errors.
		fun map(code: Int?, errorMessage: String?, errorDesc: String? = null): Exception? {
			val message = errorMessage.orEmpty()
			return when (code) {
				11 -> AccountException.ValidationException(message)
				12 -> AccountException.NotFoundException(message)
				13 -> AccountException.AlreadyExistException(message)
				14 -> accountError(message)
				15 -> AccountException.AuthTokenExpiredException(message)
				16 -> AccountException.NotConfirmedException(message)
				18 -> AccountException.InvalidConfirmationTokenException(message)
				19 -> AccountException.PasswordResetTokenExpiredException(message)
				20 -> AccountException.InvalidAccessTokenException(message)
				21 -> AccountException.NotEnoughBonusException(message)
				22 -> AccountException.BonusThresholdNotReachedException(message)
				23 -> AccountException.InvalidUseBonusAmountException(message)
				24 -> AccountException.ExceedsMaxLimitException(message)
				25 -> AccountException.OrderNotCompletedException(message)
				31 -> AccountException.ExpiredPasswordException(message)
				32 -> AccountException.SignInAttemptsEndedException(message)
				54 -> AccountException.ExpiredNextPageTokenException(message)
				// No errorDesc is passed here, so a paymentError under code 0 never becomes
				// Payment3dsException. Only a null or blank message yields UnexpectedException,
				// because any other text maps to at least a plain ApiException.
				0 -> mapByKey(message, null) ?: AccountException.UnexpectedException(message)

				else -> mapByKey(message, errorDesc)
			}
		}

		// Only accessDenied, in any letter case, gives AccessDeniedException. Every other text,
		// including "InvalidAuthInfo" or an empty one, gives InvalidAuthInfoException.
		private fun accountError(message: String): AccountException {
			return when (toLowerEnglish(message)) {
				"accessdenied" -> AccountException.AccessDeniedException(message)
				else -> AccountException.InvalidAuthInfoException(message)
			}
		}

		// Maps the server's error key (compared in lower case) to a typed exception; null for a blank key.
		private fun mapByKey(errorMessage: String?, errorDesc: String?): Exception? {
			// This is the only null return, so map returns null only for an unlisted code with a
			// blank message.
			if (errorMessage.isNullOrBlank()) return null
			// Lowercasing only picks the branch, and exceptions keep the text as sent; e.g.
			// "GdsError" matches gdserror and gives GdsErrorException("GdsError").
			val key = toLowerEnglish(errorMessage)
			val exception = when (key) {
				"outdatedclientversion" -> OutdatedClientVersionException(errorMessage)

				"gdserror" -> GdsErrorException(errorMessage)

				"pricechanged" -> PriceChangedException(errorMessage)

				"servererror" -> ServerErrorException(errorMessage)

				"paymenterror" -> if (errorDesc == "tds_down") {
					// This case carries the description tds_down as its message instead of the
					// key.
					Payment3dsException(errorDesc)
				} else {
					// Any other description, including null, keeps the generic payment error.
					PaymentErrorException(errorMessage)
				}

				"sessionexpired" -> SearchSessionExpiredException(errorMessage)

				"wrongtoken" -> WrongTokenException(errorMessage)

				"alreadycompletederror" -> AlreadyCompletedError(errorMessage)

				"reservingerror" -> ReservingErrorException(errorMessage)

				"requestformat" -> RequestFormatException(errorMessage)

				"offersnotformed" -> OffersNotFormedException(errorMessage)

				"emptyresult" -> EmptyResultException(errorMessage)

				"promocodeinvalidcodeerror" -> PromocodeInvalidCodeException(errorMessage)

				"promocodeexpirederror" -> PromocodeExpiredException(errorMessage)

				"promocodealreadyutilized" -> PromocodeAlreadyUsedException(errorMessage)

				"promocodeisforbiddenforagenterror" -> PromocodeIsForbiddenForAgentError(errorMessage)

				"alreadypaiderror" -> AlreadyPaidException(errorMessage)

				"priceerror" -> UnprofitableOrderRejectedException

				"seatselectionerror" -> SeatSelectionError()

				"unauthorized" -> UnauthorizedException(errorMessage)

				"segmentsnotconfirmed" -> SegmentsNotConfirmedException(errorMessage)

				"bookingduplicateserror" -> BookingDuplicatesException(errorMessage)

				"noseatsavailable" -> NoSeatsAvailableException(errorMessage)

				"subscriptionclosed" -> AccountException.SubscriptionClosedException(errorMessage)

				"cannotchangephonenumber" -> AccountException.CanNotChangePhoneNumber(errorMessage)

				"issuererror" -> CardException.IssueException(errorMessage)

				"insufficientfundserror" -> CardException.InsufficientFundsException(errorMessage)

				"cardexpirederror" -> CardException.CardExpiredException(errorMessage)

				"cvverror" -> CardException.CvvException(errorMessage)

				else -> ApiException(errorMessage)
			}

			return exception
		}
	}
}
