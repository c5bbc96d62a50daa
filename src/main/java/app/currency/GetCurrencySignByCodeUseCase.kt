package app.currency

import app.locale.codes.CurrencyCode
import java.util.Currency
import java.util.Locale

/**
 * The sign of a currency as prices show it, "₽" for RUB, "$" for USD; the code itself when the
 * currency has no sign of its own.
 */
class GetCurrencySignByCodeUseCase {

    operator fun invoke(currency: CurrencyCode): String {
        val code = currency.code.uppercase()
        return runCatching { Currency.getInstance(code).getSymbol(SIGN_LOCALE) }.getOrNull() ?: code
    }

    private companion object {
        // The signs as the Russian locale writes them: the ruble as "₽", not "RUB".
        val SIGN_LOCALE: Locale = Locale("ru", "RU")
    }
}
