/*
 * Converts the server's promocode verification reply into the domain PromocodeResult. A success
 * reply becomes Success carrying the code, the discount and the minimum order amount, and an error
 * reply becomes Rejected with a reason picked from the error text.
 */
package booking.network.service

import app.promocode.PromocodeDetails
import promo.model.PromocodeResult
import ru.zenvinex.booking.data.network.api.VerifyPromocodeResponseJson
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.utils.toLowerEnglish

internal object PromocodeResponseMapper {
    fun toPromoResult(json: VerifyPromocodeResponseJson): PromocodeResult =
        convertPromoResponse(json)

    /**
     * With no else branch, this when relies on the reply type having only these two subtypes. Both
     * prices take their currency from the absolute discount, so the minimum order amount is
     * treated as being in the discount's currency.
     */
    private fun convertPromoResponse(response: VerifyPromocodeResponseJson): PromocodeResult =
        when (response) {
            is VerifyPromocodeResponseJson.Success -> PromocodeResult.Success(
                promocode = PromocodeDetails(
                    promoCodeText = response.data.code,
                    discountPrice = Price(
                        amount = response.data.absolute.amount.toLong(),
                        currency = response.data.absolute.currency
                    ),
                    minOrderAmount = Price(
                        amount = response.data.minOrderAmount,
                        currency = response.data.absolute.currency
                    )
                )
            )

            is VerifyPromocodeResponseJson.Error -> {
                // The error text goes through toLowerEnglish and is then compared with these
                // all-lowercase keys, so each key must match the server code letter for letter.
                // Any text not listed falls to UNKNOWN, so an unrecognised code still gives a
                // Rejected result rather than an exception.
                val reason = when (response.error.error.toLowerEnglish()) {
                    "promocodeincorrectdevice" -> PromocodeResult.Rejected.RejectReason.INCORRECT_DEVICE
                    "promocodeattempsamountexceed" -> PromocodeResult.Rejected.RejectReason.ATTEMPTS_AMOUNT_EXCEED
                    "promocodeincorrectagent" -> PromocodeResult.Rejected.RejectReason.INCORRECT_AGENT
                    "promocodecurrencyinvalid" -> PromocodeResult.Rejected.RejectReason.CURRENCY_INVALID
                    "" -> PromocodeResult.Rejected.RejectReason.SERVER_ERROR
                    "promocodenotappliable" -> PromocodeResult.Rejected.RejectReason.NOT_APPLICABLE
                    "promocodenotfirstbuy" -> PromocodeResult.Rejected.RejectReason.NOT_FIRST_BUY
                    "promocodenotspecified" -> PromocodeResult.Rejected.RejectReason.NOT_SPECIFIED
                    "promocodealreadyutilized" -> PromocodeResult.Rejected.RejectReason.ALREADY_USED
                    "promocodeexpirederror" -> PromocodeResult.Rejected.RejectReason.EXPIRED
                    "promocodeinvalid" -> PromocodeResult.Rejected.RejectReason.PROMO_CODE_INVALID
                    "promocodeinvalidcodeerror" -> PromocodeResult.Rejected.RejectReason.INVALID_CODE
                    "promocodemaxusedreached" -> PromocodeResult.Rejected.RejectReason.MAX_USED_REACHED
                    else -> PromocodeResult.Rejected.RejectReason.UNKNOWN
                }
                // Every error reply ends here as Rejected, so this mapper never produces
                // PromocodeResult.Error. That case is left to the caller's exception handling.
                PromocodeResult.Rejected(reason)
            }
        }
}
