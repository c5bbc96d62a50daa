package contract

import app.locale.codes.CurrencyCode
import language.Language

/**
 * The languages and currencies the app offers, with the ones selected now.
 */
data class OnboardingState(
    val languages: List<Language>,
    val currencies: List<CurrencyCode>,
    val selectedLanguage: Language,
    val selectedCurrency: CurrencyCode,
)
