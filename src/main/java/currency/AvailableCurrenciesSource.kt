package currency

import app.locale.codes.CurrencyCode
import io.reactivex.rxjava3.core.Single

/** The currencies the app can show prices in. */
interface AvailableCurrenciesSource : () -> Single<List<CurrencyCode>>
