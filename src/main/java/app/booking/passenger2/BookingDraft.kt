/*
 * Carries the validated passengers, the fares per record index, the contact data, the referral and
 * the railway state produced by BookingAssembler.
 */
package app.booking.passenger2

import app.railway.epics.RailwayState
import email.validation.ValidatedEmail
import fares.Fare
import passenger.Passenger2
import ru.zenvinex.core.main.model.RecordIndex

class BookingDraft internal constructor(
    val passengers: List<Passenger2>,
    val selectedFares: Map<RecordIndex, Fare>,
    val contactEmail: ValidatedEmail,
    val contactPhone: String,
    val referral: String?,
    val railwayState: RailwayState?,
)
