/*
 * Builds the passenger detail screen state from navigation arguments: a flag for whether tickets
 * exist, a list of avia or railway ticket rows, and a UI model carrying the resolved citizenship
 * name. The flag and the ticket rows are set synchronously in init, while the detail model is
 * loaded on the io scheduler and delivered on the main thread. Avia seat info comes from seat
 * ancillaries in the repository's orders, kept only in visible statuses. Property initializers run
 * in textual order, so visibleStatuses and airplaneSeats are ready before init calls buildTickets.
 */
package app.passengerdetail

import androidx.lifecycle.MutableLiveData
import cyrovia.flow.AncillaryRepository
import ancillary2.AirplaneSeatAncillary
import app.ancillary3.OrderItemStatus
import app.locale.codes.CountryCode
import app.fragment.BaseViewModel
import app.option.None
import app.option.Option
import app.option.toOption
import app.status.AviaStatusMapper
import app.status.RailwayStatusMapper
import booking.seats.SeatNumber
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.locale2.TextValidator
import ru.zenvinex.api.account.model.booking_get.PassengerBookingGet
import ru.zenvinex.api.booking.model.VehicleJson
import ru.zenvinex.core.main.model.Country
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex
import mapper.SeatMapMapper as SeatMapper
import suggestion.CountryRepository
import ui.ticket.PassengerDetailArgs

class PassengerDetailViewModel(
    private val getCountryByCodeUseCase: CountryRepository,
    private val args: PassengerDetailArgs,
    private val aviaStatusMapper: AviaStatusMapper,
    private val railwayStatusMapper: RailwayStatusMapper,
    private val railwayAppliedSeatMapper: SeatMapper,
    cyroviaRepo: AncillaryRepository
) : BaseViewModel() {

    /**
     * Takes only the arguments, so the other constructor dependencies must come from whatever
     * implements it.
     */
    interface Factory {
        fun create(args: PassengerDetailArgs): PassengerDetailViewModel
    }

    /**
     * Holds no value until the country lookup completes, so observers receive nothing before then.
     */
    private val passengerDetail = MutableLiveData<PassengerDetailUiModel>()
    private val tickets = MutableLiveData<List<TicketItem>>()
    private val hasTickets = MutableLiveData<Boolean>()

    // Only cyrovia in these statuses are shown as booked seats
    private val visibleStatuses = setOf(OrderItemStatus.ADDED, OrderItemStatus.DELIVERED)

    /**
     * Computed once at construction from the orders present at that moment; a null orders list
     * yields an empty list.
     */
    private val airplaneSeats = cyroviaRepo.orders
        ?.flatMap { order -> order.orderItems.filter { it.status in visibleStatuses }.map { it.ancillary } }
        .orEmpty()
        .filterIsInstance<AirplaneSeatAncillary>()

    init {
        // A null tickets list counts as no tickets.
        hasTickets.value = args.passengerBooking.tickets?.isNotEmpty() ?: false
        tickets.value = buildTickets(args.passengerBooking)
        add(
            loadPassengerDetail(args.passengerBooking).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeBy(onSuccess = ::postPassengerDetail)
        )
    }

    fun getHasTickets(): MutableLiveData<Boolean> = hasTickets
    fun getPassengerDetail(): MutableLiveData<PassengerDetailUiModel> = passengerDetail
    fun getTickets2(): MutableLiveData<List<TicketItem>> = tickets

    /**
     * Runs on the main thread because of observeOn, which setting a LiveData value requires.
     */
    private fun postPassengerDetail(passengerDetailUiModel: PassengerDetailUiModel) {
        passengerDetail.value = passengerDetailUiModel
    }

    /**
     * With no country code, or when the lookup fails, the error is replaced by None, so
     * citizenship becomes null while every other field is still filled.
     */
    private fun loadPassengerDetail(selectedPassenger: PassengerBookingGet): Single<PassengerDetailUiModel> {
        return (selectedPassenger.country?.let {
            getCountryByCodeUseCase.getCountry(CountryCode(it).code).map(Country::toOption).onErrorReturnItem(None)
        } ?: Single.just<Option<Country>>(None)).map {
            // totalMealNumber takes totalConfirmationsCount and numberMealConfirmed takes
            // numberOfConfirmedSegments; a present phone number goes through normalizePhone.
            PassengerDetailUiModel(
                firstName = selectedPassenger.firstName,
                middleName = selectedPassenger.middleName,
                lastName = selectedPassenger.lastName,
                birthday = selectedPassenger.birthday,
                citizenship = it.value?.name,
                document = selectedPassenger.passportNumber,
                expiredDate = selectedPassenger.passportExpdate,
                totalMealNumber = selectedPassenger.totalConfirmationsCount,
                numberMealConfirmed = selectedPassenger.numberOfConfirmedSegments,
                email = selectedPassenger.contacts?.email,
                phone = selectedPassenger.contacts?.phoneNumber?.let { with(TextValidator) { it.normalizePhone() } }
            )
        }
    }

    /**
     * Adds one row per booking segment whose recordIndex equals the ticket's position. Example:
     * two tickets and segments with recordIndex 0, 0, 1 give three rows, the first two from ticket
     * 0; a ticket with no matching segments adds nothing.
     */
    private fun buildTickets(selectedPassenger: PassengerBookingGet) = mutableListOf<TicketItem>().apply {
        // Null tickets leave the list empty.
        selectedPassenger.tickets?.let { tickets ->
            tickets.forEachIndexed { j, ticket ->
                val recSegmentList = args.booking.bookingSegmentList.filter { it.recordIndex == j }
                // i is the segment's position within its record and serves as the segment index
                // for ticket numbers and seats.
                recSegmentList.forEachIndexed { i, itinerary ->
                    val stations = args.booking.transportStations
                    // An empty railwayTicketNumbers list is treated like null.
                    add(
                        with(ticket.railwayTicketNumbers?.takeIf { it.isNotEmpty() }) {
                            // A train segment becomes a railway row only when railway ticket
                            // numbers exist; otherwise even a train segment is shown as an avia
                            // row.
                            if (itinerary.vehicleJson == VehicleJson.TRAIN && this != null) {
                                // this[i] requires at least as many railway ticket numbers as the
                                // record has segments. The seat is looked up by record, then
                                // segment i, then this passenger; a null rzdSeats or a null at any
                                // step gives a null seat.
                                TicketItem.RailwayTicketItem(
                                    this[i].ticketNumber,
                                    segmentName = "${stations?.get(itinerary.departureAirportCode)?.cityName} — ${stations?.get(
                                        itinerary.arrivalAirportCode
                                    )?.cityName}",
                                    status = railwayStatusMapper.map(this[i].status),
                                    seat = args.booking.rzdSeats?.let { seats ->
                                        railwayAppliedSeatMapper.mapAppliedSeats(
                                            seats
                                        )[RecordIndex(itinerary.recordIndex)]?.segments?.get(
                                            SegmentIndex(i)
                                        )
                                            ?.get(args.passengerIndex)
                                    }
                                )
                            } else {
                                // A missing stations map or station code renders the text null on
                                // that side of the dash. ticket.number falls back to an empty
                                // string, and every segment of the ticket shares ticket.status.
                                TicketItem.AviaTicketItem(
                                    ticket.number.orEmpty(),
                                    segmentName = "${stations?.get(itinerary.departureAirportCode)?.cityName} — ${stations?.get(
                                        itinerary.arrivalAirportCode
                                    )?.cityName}",
                                    status = aviaStatusMapper.map(ticket.status),
                                    seatInfo = args.let {
                                        // Takes the first visible seat ancillary whose target
                                        // matches this record, segment position i and the
                                        // passenger's index value.
                                        val seatAncillary = airplaneSeats.find { ancillary ->
                                            ancillary.offerPosition.target.let { target ->
                                                target.recordIndex == itinerary.recordIndex && target.segmentIndex == i && target.passengerIndex == it.passengerIndex.value
                                            }
                                        }
                                        // No match leaves seatInfo null.
                                        seatAncillary
                                    }?.let {
                                        // The place name is formatted from row and position, and
                                        // seatType.name becomes the type string.
                                        TicketItem.AviaTicketItem.SeatInfo(
                                            SeatNumber.create(it.row, it.position).format(),
                                            it.seatType.name
                                        )
                                    }
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}
