/*
 * Keeps a nullable itinerary summary for a banner in LiveData. The summary is built from the
 * extras and baggage holders at construction and rebuilt each time a SeatsReserved event comes
 * from the booking event store. Events collected from the store are bridged into an Rx stream,
 * observed on the main thread, and logged and resubscribed on error. The subscription is
 * registered through add. Opening the itinerary calls the use case with STEP2.
 */
package booking.itinerary.banner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking.state.SeatsReserved
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.fragment.BaseViewModel
import app.logging.ExceptionLogger
import app.navigation3.OrderNavigator
import booking.app.BookingEventStore
import search.params.SearchVariantBase as BookingEvent
import booking.itinerary.state.ItineraryState
import kotlinx.coroutines.rx3.rxObservable
import itinerary2.Itinerary
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import ru.zenvinex.itinerary.navigation.ItineraryStep as Step
import itinerary.usecase.OpenItineraryUseCase

class Step2ItineraryBannerViewModel(
    private val router: OrderNavigator,
    private val openItineraryUseCase: OpenItineraryUseCase,
    private val itineraryRepository: BaggageHolder,
    bookingEventReceiver: BookingEventStore,
    private val errorLogger: ExceptionLogger,
    private val bookingRepository: ExtraServicesHolder,
) : BaseViewModel() {

    private val mutableState = MutableLiveData<ItineraryState?>(buildState())
    val itineraryState: LiveData<ItineraryState?> = mutableState

    init {
        // retry() resubscribes after every error with no limit, so later events still reach the
        // banner, and doOnError logs each failure first.
        add(
            rxObservable<BookingEvent> { bookingEventReceiver.events().collect { send(it) } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(errorLogger::logException)
                .retry()
                .subscribe(::handlerEvents)
        )
    }

    private fun buildState(): ItineraryState? {
        // The state stays null unless both holders have a value; if either is missing at
        // construction, the LiveData starts as null.
        val booking = bookingRepository.extras ?: return null
        val itinerary = itineraryRepository.baggage ?: return null

        // Trips beyond the first two are counted, so 4 trips gives 2, while 1 or 2 trips give null
        // rather than zero or a negative; returnDate is set only for a RoundTripItinerary.
        return ItineraryState(
            originCode = itinerary.departure.locationCode.code,
            destinationCode = itinerary.arrival.locationCode.code,
            additionalTripsCount = (itinerary.trips.size - 2).takeIf { it > 0 },
            departDate = itinerary.departure.date,
            cities = booking.searchRequestInfo.travelGroupSize.totalSize,
            returnDate = (itinerary as? Itinerary.RoundTripItinerary)?.returnDate,
        )
    }

    /**
     * Only SeatsReserved rebuilds the state; every other event is ignored.
     */
    private fun handlerEvents(event: BookingEvent) {
        when (event) {
            is SeatsReserved -> mutableState.setValue(buildState())
            else -> Unit
        }
    }

    fun openItinerary() {
        openItineraryUseCase.open(Step.STEP2)
    }
}
