/*
 * Maps each promo-code rejection reason from the model to a throwable that the view model reports
 * as the error. Because the when is used as an expression, every RejectReason value must have a
 * branch for the code to compile.
 */
package promocode.viewmodel

import promo.model.PromocodeResult.Rejected.RejectReason
import ru.zenvinex.core.error.ApiException
import ru.zenvinex.core.error.PromoCodeException

fun RejectReason.toException(): Throwable {
    return when (this) {
        // The reason's name is passed into most exceptions. SERVER_ERROR and CURRENCY_INVALID are
        // built without it. EXPIRED and ALREADY_USED map to ApiException types rather than
        // PromoCodeException types.
        RejectReason.NOT_SPECIFIED -> PromoCodeException.NotSpecified(name)
        // Two distinct reasons share one exception type, so the UI cannot tell them apart except
        // through the name argument.
        RejectReason.INVALID_CODE,
        RejectReason.PROMO_CODE_INVALID -> PromoCodeException.PromoCodeIsInvalid(name)

        RejectReason.SERVER_ERROR -> ApiException.ServerErrorException()
        RejectReason.INCORRECT_AGENT -> PromoCodeException.PromoCodeIncorrectAgent(name)
        RejectReason.MAX_USED_REACHED -> PromoCodeException.MaxUsedReached(name)
        RejectReason.INCORRECT_DEVICE -> PromoCodeException.PromoCodeIncorrectDevice(name)
        RejectReason.ATTEMPTS_AMOUNT_EXCEED -> PromoCodeException.AttemptsAmountExceed(name)
        RejectReason.NOT_FIRST_BUY -> PromoCodeException.PromoCodeNotFirstBuy(name)
        RejectReason.EXPIRED -> ApiException.PromocodeExpiredException(name)
        RejectReason.NOT_APPLICABLE -> PromoCodeException.NotApplicable(name)
        RejectReason.CURRENCY_INVALID -> PromoCodeException.CurrencyInvalid()
        RejectReason.NOT_FOUND -> PromoCodeException.PromoCodeIsNotAvailable(name)
        RejectReason.ALREADY_USED -> ApiException.PromocodeAlreadyUsedException(name)
        RejectReason.UNKNOWN -> PromoCodeException.UnknownException(name)
    }
}
