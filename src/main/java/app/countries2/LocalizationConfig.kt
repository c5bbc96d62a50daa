package app.countries2

import app.locale4.RegionRules

/**
 * The countries' and currencies' rules, under the name the localization module gives them.
 */
typealias LocalizationConfig = RegionRules
