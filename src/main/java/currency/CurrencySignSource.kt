package currency

import app.locale.codes.CurrencyCode

/** The sign of a currency, such as "€" for EUR. */
interface CurrencySignSource : (CurrencyCode) -> CurrencySign
