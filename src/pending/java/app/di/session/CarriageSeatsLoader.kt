package app.di.session

import app.passenger.railway.RailwayPassenger
import app.segment.PassengerSegment
import app.segment.SegmentSelection
import app.seats2.SeatStatus
import app.providers.PlacementCalculator
import app.railway.adapter.SeatsPickerRailwaySeatsAdapterItem
import io.reactivex.rxjava3.core.Maybe
import hosts.BaseUrlProvider

/**
 * Builds the seat map item for the selected carriage and storey.
 */
class CarriageSeatsLoader(
    private val urlProvider: BaseUrlProvider,
    private val checkCarriageSeatsAvailabilityUseCase: PlacementCalculator,
) {
    fun load(
        segment: PassengerSegment,
        segmentSelection: SegmentSelection,
        passengers: List<RailwayPassenger>,
    ): Maybe<SeatsPickerRailwaySeatsAdapterItem> = Maybe.create {
        val carriageId = segmentSelection.carriageId
        val map = checkCarriageSeatsAvailabilityUseCase.calculatePlacements(
            segment = segment,
            selection = segmentSelection,
            passengers = passengers,
        )
        // Only SeatStatus.Unknown counts as unavailable. Any other status whose isSeatAvailable is
        // false ends up in neither set.
        val available = map.filter { (_, status) -> status.isSeatAvailable }.map { (seat, _) -> seat.value }.toSet()
        val unavailable = map.filter { (_, status) -> status == SeatStatus.Unknown }.map { (seat, _) -> seat.value }.toSet()
        // Seats already taken by this selection in the carriage. Such a seat may also be in the
        // available set.
        val disable = segmentSelection.seatNumbers(carriageId).map { it.value }.toSet()
        val storey = segmentSelection.storey
        val carriage = segment.pricingFor(carriageId)
        // No seat map for the storey leaves seatsMap null.
        val carriageStoreyMap = carriage.seatMaps[storey]

        val mapAdapterItem = SeatsPickerRailwaySeatsAdapterItem(
            available = available,
            disable = disable,
            unavailable = unavailable,
            seatsMap = carriageStoreyMap?.map,
            baseUrl = urlProvider.provideBaseUrl().url,
            segmentId = segmentSelection.id,
            carriageId = carriageId,
            storey = storey,
        )
        it.onSuccess(mapAdapterItem)
    }
}
