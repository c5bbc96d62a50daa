package balance

import org.joda.time.LocalDate
import io.reactivex.rxjava3.core.Single
import app.search4.PriceRequest

/**
 * Takes a price request and yields a map from LocalDate to Long.
 */
interface BalanceUseCase : (PriceRequest) -> Single<Map<LocalDate, Long>>
