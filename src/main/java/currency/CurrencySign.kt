package currency

/** The sign a currency is written with. */
data class CurrencySign(val sign: String)
