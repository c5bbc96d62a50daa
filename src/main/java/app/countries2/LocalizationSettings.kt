package app.countries2

import app.locale4.LocaleStore

/**
 * The store of the chosen language, country and currency, under the name the localization module
 * gives it.
 */
typealias LocalizationSettings = LocaleStore
