/*
 * Turns the order's seat purchases into list rows and exposes them as LiveData, with a close
 * action and a confirm action. In init it subscribes to cyroviaProvider.observe() and maps every
 * emitted model through toSegmentItems before switching to the main thread to set the rows. An
 * error replaces the rows with an empty list and ends the subscription. The subscription is passed
 * to add() on BaseViewModel.
 */
package seatselection.viewmodel

import ancillary2.AirplaneSeatAncillary
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dialog2.SingleLiveEvent
import app.fragment.BaseViewModel
import app.locale2.Identifiable
import app.model.Passenger
import booking.cyrovia.CyroviaProvider
import booking.seats.OrderSeatSelectionDetailsModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import ru.zenvinex.api.booking.model.BookingSegmentJson
import ru.zenvinex.mainflow.common.view.MainFlowRouter
import ru.zenvinex.mainflow.data.network.model.getAllPassengers
import summarymodels.SegmentItem
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The order's seat summary: one row per flight segment of the order with the seat that each
 * passenger holds on it, from the order's completed seat purchases.
 */
class SeatSelectionViewModel(
    cyroviaProvider: CyroviaProvider,
    private val router: MainFlowRouter,
) : BaseViewModel() {

    sealed interface SideEffect {
        /** Explains the summary's label in a sheet. */
        object ShowSelectedSeatsModal : SideEffect
    }

    /**
     * Has no value until the first emission or error, so observers see nothing before then.
     */
    private val seats = MutableLiveData<List<Identifiable<*>>>()

    /** The order's data names no product that the header's label stands for, so it stays hidden. */
    private val tagVisible = MutableLiveData(false)

    private val effects = SingleLiveEvent<SideEffect>()

    init {
        // Mapping runs before observeOn, on whatever thread observe() emits on. Only setValue
        // moves to the main thread, which LiveData.setValue requires.
        add(
            cyroviaProvider.observe()
                .map(::toSegmentItems)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(seats::setValue) { seats.value = emptyList() }
        )
    }

    fun seatsData(): LiveData<List<Identifiable<*>>> = seats

    fun tagVisibleData(): LiveData<Boolean> = tagVisible

    fun sideEffects(): LiveData<SideEffect> = effects

    fun closeScreen() {
        router.goBack()
    }

    fun confirmSelection() {
        // Only emits the effect; the selection itself is neither changed nor saved here.
        effects.value = SideEffect.ShowSelectedSeatsModal
    }

    /**
     * A seat names its segment by record and by the segment's position within that record, as the
     * order lists its segments.
     */
    private fun toSegmentItems(model: OrderSeatSelectionDetailsModel): List<Identifiable<*>> {
        // A seat's passengerIndex is looked up in this flattened list, so the order of this list
        // decides which name a seat shows.
        val passengers = model.ticketData.getAllPassengers()
        // Counts the segments seen so far for each recordIndex, giving each segment its position
        // within its record. Example: records 0, 0, 1 get segment indices 0, 1, 0 and ids "0:0",
        // "0:1", "1:0".
        val positionInRecord = mutableMapOf<Int, Int>()
        return model.ticketData.bookingSegmentList.map { segment ->
            val segmentIndex = positionInRecord.getOrDefault(segment.recordIndex, 0)
            positionInRecord[segment.recordIndex] = segmentIndex + 1
            // A product joins a row only when both its record index and its segment index match. A
            // row with no matching product gets an empty passenger list.
            val segmentSeats = model.products.filter {
                it.offerPosition.target.recordIndex == segment.recordIndex &&
                    it.offerPosition.target.segmentIndex == segmentIndex
            }
            SegmentItem(
                id = "${segment.recordIndex}:$segmentIndex",
                title = "${segment.departureAirportCode} — ${segment.arrivalAirportCode}",
                subtitle = segment.formatDeparture(),
                details = listOfNotNull(segment.carrierCode, segment.flightNumber).joinToString(" "),
                passengers = segmentSeats.map { seat ->
                    val name = seat.offerPosition.target.passengerIndex
                        ?.let { passengers.getOrNull(it)?.getFullName() }
                        .orEmpty()
                    // A seat whose passengerIndex is null or outside the passenger list gets an
                    // empty name instead of failing.
                    seat.toPassenger(name)
                },
                isRequiredFreeSeats = false,
            )
        }
    }

    /**
     * The seat label joins row and position with no separator; for example, row 12 and position C
     * give "12C".
     */
    private fun AirplaneSeatAncillary.toPassenger(name: String): Passenger =
        Passenger(
            name = name,
            seatType = seatType.name,
            seat = Passenger.Seat("$row$position"),
            price = price,
        )

    /**
     * Uses the device's default locale and builds a new formatter on each call. Without a
     * departureDateTime it falls back to departureDate as it stands.
     */
    private fun BookingSegmentJson.formatDeparture(): String =
        departureDateTime?.let { SimpleDateFormat("d MMMM, HH:mm", Locale.getDefault()).format(it) }
            ?: departureDate
}
