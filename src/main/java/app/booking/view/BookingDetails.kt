/*
 * Extends the passenger booking view with payment, used or gained bonus, and schedule changes,
 * each of which may be absent.
 */
package app.booking.view

import ru.zenvinex.api.account.model.UsedGainedBonus
import ru.zenvinex.api.booking.model.ScheduleChange
import ru.zenvinex.api.booking.model.steptwo.PaymentWithCardJson

interface BookingDetails: PassengerBooking {
    val payment: PaymentWithCardJson?
    val bonus: UsedGainedBonus?
    val scheduleChanges: List<ScheduleChange>?
}
