/*
 * Describes the order-level data of a booking: its token and number, locale codes, expiry and
 * completion, currency and promo code, and reward flags. Its only behaviour is isRussianOrder,
 * which combines the two locale codes.
 */
package app.booking.view

import java.util.Date
import ru.zenvinex.api.booking.model.prebooking.QuoteDetailsJson
import ru.zenvinex.api.booking.model.promocode.PromoCodeJson

interface BookingOrder {
    val token: String?
    val orderNumber: String?
    fun agent(): String
    val countryCode: String?
    val languageCode: String?
    val suitableLanguageCode: String
    val bookingExpirationDate: Date?
    val isCompleted: Boolean
    val currencyRate: Double
    val currency: String
    val promoCodeJson: PromoCodeJson?
    val isFirstOrder: Boolean
    val isBonusTicketRewardAllowed: Boolean
    val backDepartureTime: Date?
    val quoteDetailsJsonList: List<List<QuoteDetailsJson>>?
    fun tag(): String
    val action: String?

    fun isRussianOrder(): Boolean {
        // Both codes must match exactly and case-sensitively, so "RU" with "en" is false, and a
        // null on either side is also false.
        return countryCode == "RU" && languageCode == "ru"
    }
}
