/*
 * Adapts the locale setting supplier to LocalizationParamProvider, wrapping country and language
 * in code types and passing currency through unchanged.
 */
package assistant

import app.locale.LocaleSettingSupplier
import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import app.locale.codes.LanguageCode
import app.search.settings.LocalizationParamProvider

class LocalizationParamProviderImpl(
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
) : LocalizationParamProvider {

    /**
     * Invokes the supplier again for every getter, so each value reflects the locale at call time
     * and separate getters may see different states if it changes between calls.
     */
    private fun getLocalizationState() = getLocalizationStateUseCase.invoke()

    override fun getSearchFilters(): CountryCode = CountryCode(getLocalizationState().country)

    /**
     * Wraps the language's code field rather than the language object.
     */
    override fun getSearchHistory(): LanguageCode = LanguageCode(getLocalizationState().language.code)

    override fun getSearchSettings(): CurrencyCode = getLocalizationState().currency
}
