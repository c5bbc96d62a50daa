package currency

import app.locale.codes.CurrencyCode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs
import ru.zenvinex.core.main.model.Price

/**
 * Formats prices for the screens. Amounts are in minor units (kopecks, cents): 1234550 RUB is
 * "12 345,50 ₽" in a Russian locale. Whole amounts are grouped by thousands with a non-breaking
 * space; the sign or the code of the currency follows the number.
 */
interface CurrencyTool {

    /**
     * The locale whose decimal sign the prices use.
     */
    val locale: Locale

    /**
     * Whether this currency shows its minor units when the amount has them.
     */
    fun isNeedCents(currency: CurrencyCode): Boolean

    /**
     * The sign of the currency, "₽" for RUB; the code itself when there is none.
     */
    fun currencySign(currency: CurrencyCode): String

    /**
     * Implemented by the Application, which holds the app's formatter.
     */
    interface Provider {
        val currencyTool: CurrencyTool

        fun provideCurrencyTool(): CurrencyTool = currencyTool
    }

    /**
     * @param asText the currency is written by its code ("RUB") instead of its sign
     * @param withCurrencySymbol false leaves the currency out
     * @param showCents the minor units are shown when the amount has them and the currency uses them
     * @param forceShowCents the minor units are always shown, with two digits
     * @param showZero false gives an empty text for a zero price
     */
    fun format(
        price: Price,
        asText: Boolean = false,
        withCurrencySymbol: Boolean = true,
        showCents: Boolean = true,
        forceShowCents: Boolean = false,
        showZero: Boolean = true,
    ): String {
        if (!showZero && price.amount == 0L) return ""
        val number = formatNumber(price.amount, price.currency, showCents, forceShowCents)
        return when {
            !withCurrencySymbol -> number
            asText -> "$number\u00A0${price.currency.code.uppercase(Locale.ENGLISH)}"
            else -> "$number\u00A0${currencySign(price.currency)}"
        }
    }

    /**
     * @param isRounded whole units only: 1234550 RUB gives "12 346 ₽"
     * @param appendInCodeCurrency the currency is written by its code instead of its sign
     * @param medium whole units only, as with [isRounded]
     */
    fun formatPrice(
        price: Price,
        isRounded: Boolean = false,
        appendInCodeCurrency: Boolean = false,
        medium: Boolean = false,
    ): String {
        return format(price, asText = appendInCodeCurrency, showCents = !(isRounded || medium))
    }

    fun formatWithCurrencySymbol(price: Price, isRounded: Boolean = false): String =
        formatPrice(price, isRounded = isRounded)

    fun formatAmount(amount: Long, currency: CurrencyCode): String = format(Price(amount, currency))

    fun createFormattedPrice(price: Price): String = format(price)

    fun convert(price: Price): String = format(price)

    /**
     * The number alone: grouped whole units, then the decimal sign of [locale] and two digits of
     * minor units where they are shown. A negative amount keeps its minus.
     */
    fun formatNumber(amount: Long, currency: CurrencyCode, showCents: Boolean = true, forceShowCents: Boolean = false): String {
        val cents = abs(amount) % 100
        val withCents = forceShowCents || (showCents && cents != 0L && isNeedCents(currency))
        // Without minor units the amount is rounded half up: 1234550 gives "12 346".
        val whole = if (withCents) abs(amount) / 100 else (abs(amount) + 50) / 100
        val symbols = DecimalFormatSymbols(locale).apply { groupingSeparator = '\u00A0' }
        val grouped = DecimalFormat("#,##0", symbols).format(whole)
        val sign = if (amount < 0 && (whole != 0L || withCents)) "-" else ""
        return if (withCents) {
            "$sign$grouped${symbols.decimalSeparator}${cents.toString().padStart(2, '0')}"
        } else {
            "$sign$grouped"
        }
    }
}
