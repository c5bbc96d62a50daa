/*
 * Groups the booking, passengers, sign-in and post-sale flags; passengers are
 * PassengerStepTwoRequest values aliased as StepOnePassenger.
 */
package app.ancillary3

import app.booking.view.FullBooking
import ru.zenvinex.api.booking.model.steptwo.PassengerStepTwoRequest as StepOnePassenger

class AncillaryScreenData(
    val cyroviaData: CyroviaData,
    val ticketData: FullBooking,
    val passengers: List<StepOnePassenger>,
    val isUserSignedIn: Boolean,
    val isPostsale: Boolean
)
