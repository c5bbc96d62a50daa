package app.booking2

import app.journey.Aircraft
import app.ancillary3.AncillaryOrder
import io.reactivex.rxjava3.core.Single

/**
 * Each call emits a single result or fails.
 */
interface BookingApi {
    fun fetchOrder(id: AncillaryOrder.ExpiryLimitCheck, bookingToken: String): Single<Aircraft>
}
