package analytics.booking

import app.booking.state.Booking
import app.flights.fares.buildFareRows
import app.travel3.TravelerGroup
import app.travel3.TravellerInput
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import ru.zenvinex.core.main.utils.toLowerEnglish
import fares.RecordFares
import travel.AgeGroupResolver

/**
 * Analytics event triggered when passenger loads page.
 */
internal class PageLoadSuccessEvent(
    itinerary: Itinerary,
    booking: Booking,
    aviaFares: RecordFares,
    orderTotal: Long,
    travellerGroup: TravelerGroup,
) : BookingAnalyticsBase() {

    /** Event identifier used in the analytics stream. */
    override val name: String
        get() = "booking.step1.page_load.success"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
        // Among these events, only this one adds the required fields from the booking.
        addRequiredFields(booking)

        // Fare rows use the search request's traveller group and the itinerary's record keys, not
        // the travellerGroup passed in.
        putParameter(
            "additional_fares_showed",
            buildFareRows(
                aviaFares = aviaFares,
                travelGroupSize = booking.searchRequestInfo.travelGroupSize,
                recordIndexes = itinerary.records.keys.toList(),
            ),
        )

        putParameter(
            "document_defaults",
            buildDocumentDefaults(travellerGroup.toList()),
        )
    }

    /**
     * Returns passenger type, citizenship and document type for each passenger.
     */
    private fun buildDocumentDefaults(passengers: List<TravellerInput>?): List<Map<String, Any?>> {
        // A null list gives an empty list rather than failing.
        if (passengers == null) return emptyList()

        // The age group comes from the declared age, not a birthdate. Both enum names are
        // lower-cased before sending.
        return passengers.map { traveler ->
            mapOf(
                "passenger_type" to
                    AgeGroupResolver
                        .ageGroupOf(traveler.declaredPassengerAge, isOnlyRzd = false)
                        .name
                        .toLowerEnglish(),
                "citizenship" to traveler.documentCountry,
                "document_type" to traveler.documentType.name.toLowerEnglish(),
            )
        }
    }
}
