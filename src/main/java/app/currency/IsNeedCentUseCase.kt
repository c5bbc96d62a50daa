package app.currency

import app.locale.codes.CurrencyCode
import java.util.Currency

/**
 * Whether a currency has minor units to show (kopecks, cents): the ISO 4217 digits of the currency.
 * A code that the platform does not know is taken to have them.
 */
class IsNeedCentUseCase {

    operator fun invoke(currency: CurrencyCode): Boolean {
        val digits = runCatching { Currency.getInstance(currency.code.uppercase()).defaultFractionDigits }.getOrNull()
        return digits == null || digits > 0
    }
}
