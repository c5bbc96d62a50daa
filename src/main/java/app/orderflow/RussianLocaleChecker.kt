package app.orderflow

import app.locale.LocaleSettingSupplier
import app.locale2.LocaleCodes
import language.Language

/** Determines whether the current locale corresponds to the Russian market. */
class RussianLocaleChecker(
    private val localizationState: LocaleSettingSupplier
) {
    /**
     * Пользователь находится в РФ, если установленные валюта и язык совпадают с рублями + русским.
     *
     * Языком РФ в настоящее время считается русский.
     */
    val isRussianLocale: Boolean
        get() {
            val state = localizationState()
            // Both checks must pass: rubles with a non-Russian language, or Russian with another
            // currency, gives false.
            return LocaleCodes.isRussianRubles(state.currency) &&
                    state.language == Language.RUSSIAN
        }
}
