/*
 * Serves an order source with three Singles: the booking token, the passenger list and a
 * seat-selection itinerary. The token and the passengers are read from the holders when each is
 * subscribed. The itinerary is also deferred until subscription. It combines the stored itinerary,
 * the localization's station names and the fares with the set of segments that have seat-selection
 * products. A missing holder value or a failed localization is thrown inside these Singles, so it
 * reaches the subscriber as an error rather than at construction.
 */
package app.booking.passenger

import app.booking2.OrderSource
import app.checkout.BaggageHolder
import app.checkout.CurrencyHolder
import app.checkout.ExtraServicesHolder
import app.checkout.ResultSupplier
import app.checkout.TicketStateHolder
import app.journey.FlightSegment
import app.journey.SeatSelectionItinerary
import app.journey.SeatSelectionPassenger
import cyrovia.SeatSelection
import booking.core.ProductCategoryRepository
import booking.core.ProductCollection.ProductList
import fares.RecordFares
import itinerary2.Segment
import itinerary2.getAviaAgeGroup
import travel.AgeGroup
import place.AirlineCode
import rail.routing.LocationCode as StationId
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.ofType
import ru.zenvinex.core.main.model.BookingToken
import ru.zenvinex.core.main.model.SpacetimePoint
import ru.zenvinex.core.main.model.TransportStation
import ru.zenvinex.core.main.utils.isNotNull

/**
 * Emits segment details and all the extra data required for service selection.
 */
class BookingItineraryProvider(
    private val bookingRepository: ExtraServicesHolder,
    private val aviaFaresRepository: TicketStateHolder,
    private val itineraryRepository: BaggageHolder,
    private val passengersGroupRepository: CurrencyHolder,
    private val localizationRepository: ResultSupplier,
    private val productsRepository: ProductCategoryRepository,
) : OrderSource {

    /**
     * Takes the first ProductList emission for SeatSelection products and skips other emission
     * types. If the source ends before a ProductList appears, firstOrError signals a
     * NoSuchElementException instead.
     */
    private val segmentsWithProducts: Single<Set<FlightSegment.Id>> =
        productsRepository.observeProducts(SeatSelection::class.java)
        .ofType<ProductList<SeatSelection>>()
        .firstOrError().map(::collectSegmentKeys)
    /**
     * fromCallable reads the booking at subscription, so a booking that is still null produces an
     * error from this Single.
     */
    override val token: Single<BookingToken> = Single.fromCallable {
        bookingRepository.booking!!.bookingToken
    }
    private val passengers: Single<List<SeatSelectionPassenger>> = Single.fromCallable(::buildPassengers)
    /**
     * defer postpones the holder reads and the localization lookup until subscription, so
     * constructing the provider does not need them to be filled yet.
     */
    override val itinerary: Single<SeatSelectionItinerary> = Single.defer(::buildItineraryStream)

    /**
     * Exposes the same passenger Single as passengers, so it emits passengers, not flight
     * segments.
     */
    override val segments: Single<List<SeatSelectionPassenger>> get() = passengers

    private fun buildItineraryStream(): Single<SeatSelectionItinerary> {
        val itineraryValue = itineraryRepository.itinerary!!
        // A failed localization result throws here, and the deferred itinerary Single then errors.
        val localization = localizationRepository.getLocalization().getOrThrow()
        val fares = aviaFaresRepository.aviaFares!!
        // Station code -> transport station
        val stationsByCode = localization.airportsAndStations
            .entries.associate {
                val id = it.key
                val entry = it.value
                // The id's code type chooses the station kind, IATAX as an airport and RZD as a
                // railway station. Both kinds use the entry's name and city name.
                val station = when (id.type) {
                    StationId.CodeType.IATAX -> TransportStation.airport(entry.name, entry.cityName)
                    StationId.CodeType.RZD -> TransportStation.rzdStation(entry.name, entry.cityName)
                }

                id to station
            }
            .mapKeys { it.key.code }
        // The itinerary is emitted only after the product-segment set arrives, so it inherits that
        // Single's errors.
        return segmentsWithProducts
            .map { buildItineraryFromSegments(itineraryValue, fares, stationsByCode, it) }
    }

    private fun buildSegment(
        segment: itinerary2.Segment,
        aviaFares: fares.RecordFares,
        segmentsWithProductsIds: Set<FlightSegment.Id>,
    ): FlightSegment {
        // The key is the pair of segment index and record index. For example, segment 0 of record
        // 1 gives Id(0, 1), which must equal an id collected from a product to count as having
        // products.
        val segmentsKeys = FlightSegment.Id(
            segment.segmentIndex.value,
            segment.recordIndex.value,
        )
        // Seat selection is allowed only when the fares for this recordIndex contain an aviaSeats
        // entry with both indices equal. A missing record, cyrovia or seats list all give
        // false.
        val seats = aviaFares
            .getSelectedFare(segment.recordIndex)
            ?.requiredCyrovia
            ?.aviaSeats
            ?.find {
                it.segmentIndex == segment.segmentIndex &&
                    it.recordIndex == segment.recordIndex
            }

        return FlightSegment(
            id = segmentsKeys,
            departure = SpacetimePoint(segment.departure.locationCode.code, segment.departure.date),
            arrival = SpacetimePoint(segment.arrival.locationCode.code, segment.arrival.date),
            drareVanAvailable = segmentsKeys in segmentsWithProductsIds,
            isFreeSeatsIncluded = seats.isNotNull(),
            airline = AirlineCode.format(segment.carrierInfo.marketingCarrier)
        )
    }

    private fun buildItineraryFromSegments(
        itinerary: itinerary2.Itinerary,
        aviaFares: fares.RecordFares,
        stationsByCode: Map<String, TransportStation>,
        segmentsWithProductsIds: Set<FlightSegment.Id>,
    ): SeatSelectionItinerary {
        // One FlightSegment per itinerary segment, in itinerary order.
        val itinerarySegments = itinerary.segments
            .map { buildSegment(it, aviaFares, segmentsWithProductsIds) }
        return SeatSelectionItinerary(itinerarySegments, stationsByCode)
    }

    /**
     * Builds one passenger per entry in the CurrencyHolder's passenger group, in the same order.
     * The age type comes from the itinerary's getAviaAgeGroup applied to the birthdate.
     */
    private fun buildPassengers(): List<SeatSelectionPassenger> {
        val itineraryValue = itineraryRepository.itinerary!!
        val passengersGroup = passengersGroupRepository.currency!!

        return passengersGroup.passengers.map {
            val document = it.document.travellerInfo
            val firstName = document.firstName.value
            val lastName = document.lastName.value
            val birthday = document.birthdate
            val citizenship = it.document.issuingCountry
            // Holds the same birthdate as birthday; it is passed to getAviaAgeGroup.
            val position = document.birthdate

            val ageGroup = itineraryValue.getAviaAgeGroup(position)
            // The exhaustive when maps each age group to the matching seat-selection age type.
            val ageType = when (ageGroup) {
                AgeGroup.INFANT -> SeatSelectionPassenger.AgeType.INFANT
                AgeGroup.CHILD -> SeatSelectionPassenger.AgeType.CHILD
                AgeGroup.ADULT -> SeatSelectionPassenger.AgeType.ADULT
            }

            SeatSelectionPassenger.create(
                firstName,
                lastName,
                birthday,
                citizenship,
                ageType
            )
        }
    }

    /**
     * Collects the products into a set, so two products with the same segment and record indices
     * yield one id.
     */
    private fun collectSegmentKeys(it: ProductList<SeatSelection>) =
        it.products.mapTo(
            mutableSetOf(),
        ) { product2 ->
            FlightSegment.Id(
                product2.segmentIndex,
                product2.recordIndex,
            )
        }
}
