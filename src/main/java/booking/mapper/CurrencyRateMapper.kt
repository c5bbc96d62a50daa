package booking.mapper

import app.locale.codes.CurrencyCode
import app.locale2.isRussianRubles
import currency.CurrencyTool
import paymentdetails.StringResource
import ru.zenvinex.core.main.model.Price
import text.UiText
import text.UiTextArg

/**
 * The booking's exchange rate line: what 100 of the booking's currency cost in rubles, rounded to
 * whole rubles. A booking in rubles has no rate line, so the text is empty.
 */
class CurrencyRateMapper(
    private val currencyTool: CurrencyTool,
) {

    fun map(currency: CurrencyCode, currencyRateToRub: Long): UiText {
        if (currency.isRussianRubles()) {
            return UiText("")
        }
        return UiText(
            StringResource.exchangeRate,
            UiTextArg.of(currencyTool.formatAmount(100L, currency)),
            UiTextArg.of(currencyTool.formatWithCurrencySymbol(Price(currencyRateToRub, CurrencyCode("RUB")), isRounded = true))
        )
    }
}
