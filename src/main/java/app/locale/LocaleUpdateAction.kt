/*
 * Three-argument function type that takes language, country and currency codes and returns
 * nothing.
 */
package app.locale

import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import app.function.TriFunction
import app.locale.codes.LanguageCode

interface LocaleUpdateAction : TriFunction<LanguageCode, CountryCode, CurrencyCode, Unit>
