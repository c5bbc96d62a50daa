package app.currency

import app.locale.codes.CountryCode
import app.locale2.LocaleCodes

/**
 * Whether this country code is Ukraine's, as [LocaleCodes.isUkraine] tells it.
 */
fun CountryCode.isUkraine(): Boolean = LocaleCodes.isUkraine(this)
