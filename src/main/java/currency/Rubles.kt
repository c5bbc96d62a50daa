package currency

import app.locale.codes.CurrencyCode
import app.locale2.isRussianRubles

/**
 * Whether the currency is the Russian rouble.
 */
fun isRubles(currency: CurrencyCode): Boolean = currency.code.isRussianRubles()
