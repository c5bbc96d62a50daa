package app.currency

import app.locale.LocaleSettingSupplier
import app.locale.codes.CurrencyCode
import currency.CurrencyTool
import java.util.Locale

/**
 * The app's price formatter: prices are written in the language the user chose, with the minor
 * units and the sign that each currency has.
 */
class CurrencyToolImpl(
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    private val isNeedCentUseCase: IsNeedCentUseCase,
    private val getCurrencySignByCodeUseCase: GetCurrencySignByCodeUseCase,
) : CurrencyTool {

    // Read on each use, so a change of language applies to the next price.
    override val locale: Locale
        get() = Locale(getLocalizationStateUseCase().language.code)

    override fun isNeedCents(currency: CurrencyCode): Boolean = isNeedCentUseCase(currency)

    override fun currencySign(currency: CurrencyCode): String = getCurrencySignByCodeUseCase(currency)
}
