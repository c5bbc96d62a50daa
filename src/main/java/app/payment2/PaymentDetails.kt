/*
 * Serializable snapshot of payment totals: the price with and without the promo code, and bonus
 * and promo amounts as Long values. It also holds the currency, the additional-service lines and
 * the baggage, meal and seat offers. Baggage price, payment type and markup, a list of lists of
 * quote details, may be null.
 */
package app.payment2

import app.locale.codes.CurrencyCode
import cyrovia.BaggageOffer
import cyrovia.MealDishOffer
import cyrovia.SeatSelection
import ru.zenvinex.api.booking.model.prebooking.QuoteDetailsJson
import ru.zenvinex.core.main.model.PaymentType
import ru.zenvinex.core.main.model.Price
import java.io.Serializable

data class PaymentDetails(
    val totalPrice: Price,
    val totalPriceWithoutPromoCode: Price,
    val paymentType: PaymentType?,
    val bonusTicket: Long,
    val bonusWelcome: Long,
    val bonusAdditionalServices: Long,
    val bonusUsed: Long,
    val bonusEarn: Long,
    val promocodeAmount: Long,
    val currency: CurrencyCode,
    val additionalServices: List<PaymentAdditionalDetails>,
    val additionalBaggagePrice: Price?,
    val isAncLoading: Boolean,
    val baggageOfferList: List<BaggageOffer>,
    val mealOfferList: List<MealDishOffer>,
    val airplaneSeatOfferList: List<SeatSelection>,
    val markup: List<List<QuoteDetailsJson>>?,
): Serializable
