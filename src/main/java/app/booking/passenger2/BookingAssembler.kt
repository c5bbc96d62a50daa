/*
 * Turns raw contact and passenger input into a BookingDraft. The itinerary's transport types
 * choose avia or railway rules, and PassengerValidator runs with the booking's document
 * restrictions and the itinerary dates. The result is then checked for railway seat placement, and
 * the resolved fares are attached. Validator failures come back wrapped as BookingState.UserInput.
 */
package app.booking.passenger2

import app.booking.state.Booking
import app.passenger2.Passenger2
import app.railway.epics.RailwayState
import fares.RecordFares
import itinerary2.Itinerary
import itinerary2.TransportType
import itinerary2.getCarriers
import passenger.ValidationType
import result.Result
import result.ResultFactory

internal object BookingAssembler {

    fun assemble(
        itinerary: Itinerary,
        booking: Booking,
        contactEmailAddress: String,
        contactPhoneNumber: String,
        documentsInput: List<Passenger2>,
        aviaFares: RecordFares,
        referral: String?,
        railwayState: RailwayState?,
    ): Result<BookingState, BookingDraft> {
        return assembleBooking(itinerary, booking, contactEmailAddress, contactPhoneNumber, documentsInput, aviaFares, referral, railwayState)
    }

    private fun assembleBooking(
        itinerary: Itinerary,
        booking: Booking,
        contactEmailAddress: String,
        contactPhoneNumber: String,
        documentsInput: List<Passenger2>,
        aviaFares: RecordFares,
        referral: String?,
        railwayState: RailwayState?,
    ): Result<BookingState, BookingDraft> {
        val restrictions = booking.documentInputRestrictions

        // any leg that is not a railway one requires the avia passenger rules
        val validationType = if (itinerary.transportTypes.any { it != TransportType.RZD }) ValidationType.AVIA else ValidationType.RAILWAY

        // The last segment's departure date goes to the document checks and the first segment's to
        // the group rules. An itinerary with no segments throws NoSuchElementException here.
        return PassengerValidator.validatePassengers(
            contactEmailAddress,
            contactPhoneNumber,
            itinerary.getCarriers(),
            documentsInput,
            restrictions.requiredParams,
            restrictions.allowedDocuments,
            itinerary.segments.last().departure.date,
            itinerary.segments.first().departure.date,
            validationType,
        )
            .map { input ->
                if (railwayState?.isReadyToBook == false) return ResultFactory.failure(BookingState.PassengerNotPlaced)
                // Reached only after validation passes. If isReadyToBook is false, the return
                // above exits assembleBooking with PassengerNotPlaced, and mapFailure does not
                // wrap that result. A null railwayState is let through.
                BookingDraft(input.passengers, aviaFares.getResolvedFares(), input.emailAddress, input.phoneNumber, referral, railwayState)
            }
            .mapFailure(BookingState::UserInput)
    }
}
