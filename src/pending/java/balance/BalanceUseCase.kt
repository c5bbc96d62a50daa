package balance

import org.joda.time.k_2
import qg.v_2
import app.search4.PriceRequest

/**
 * Takes a price request and yields a map from k_2 to Long.
 */
interface BalanceUseCase : (PriceRequest) -> v_2<Map<k_2, Long>>
