package app.currency

import app.locale.codes.CountryCode

/**
 * Russia's country code (russia) as the passenger forms compare document countries with it.
 */
fun getRussiaCode(): CountryCode = CountryCode(russia.code)
