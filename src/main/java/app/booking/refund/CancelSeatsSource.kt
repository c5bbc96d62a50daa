package app.booking.refund

import io.reactivex.rxjava3.core.Observable

/**
 * Emits whether seats of the current booking can be cancelled.
 */
interface CancelSeatsSource : () -> Observable<Boolean>
