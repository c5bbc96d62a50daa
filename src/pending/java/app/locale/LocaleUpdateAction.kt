package app.locale

import app.currency.CountryCode
import app.currency.CurrencyCode
import app.function.TriFunction
import app.model.LanguageCode

/**
 * Takes language, country and currency codes and returns nothing.
 */
interface LocaleUpdateAction : TriFunction<LanguageCode, CountryCode, CurrencyCode, Unit>
