/*
 * Builds the itinerary banner state from the stored booking extras and itinerary, and rebuilds it
 * whenever the booking event stream reports an itinerary creation. The events arrive as a
 * coroutine flow bridged into an RxJava observable on the io scheduler, so state updates are
 * posted to the LiveData rather than set. Analytics events carry the booking, itinerary and cart
 * total. The close event is posted when the view model is cleared, and the open event when the
 * more-details action is used.
 */
package itinerary.banner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.events2.EventBus
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.fragment.BaseViewModel
import app.logging.ExceptionLogger
import analytics.booking.FlightDetailsCloseEvent
import analytics.booking.FlightDetailsOpenEvent
import booking.app.BookingEventStore
import io.reactivex.rxjava3.schedulers.Schedulers
import itinerary.usecase.OpenItineraryUseCase
import itinerary2.Itinerary
import itinerary2.ItineraryCreated as ItineraryCreatedEvent
import ru.zenvinex.itinerary.navigation.ItineraryStep
import kotlinx.coroutines.rx3.rxObservable
import pricing.CartSummaryState
import pricing.PaymentSummaryUseCase
import search.params.SearchVariantBase as BookingEvent

class ItineraryBannerViewModel(
        private val bookingEventReceiver: BookingEventStore,
        private val openItineraryUseCase: OpenItineraryUseCase,
        private val itineraryRepository: BaggageHolder,
        private val errorLogger: ExceptionLogger,
        private val analyticsEventBroker: EventBus,
        private val bookingRepository: ExtraServicesHolder,
        private val getPaymentSummaryUseCase: PaymentSummaryUseCase
) : BaseViewModel() {

    /**
     * Built synchronously at construction, before the event subscription in init exists, so the
     * first value reflects whatever the repositories hold at that moment.
     */
    private val _state = MutableLiveData(buildBannerState())
    val state: LiveData<ItineraryBannerState> = _state

    init {
        // The flow is collected inside rxObservable so it can be subscribed on io; doOnError logs
        // each failure and retry then resubscribes without limit, so the banner keeps listening
        // after errors.
        add(
                rxObservable<BookingEvent> {
                    bookingEventReceiver.events.collect { send(it) }
                }
                        .subscribeOn(Schedulers.io())
                        .doOnError(errorLogger::logException)
                        .retry()
                        .subscribe(this::handlerEvents)
        )
    }

    private fun buildBannerState(): ItineraryBannerState {
        // A missing booking or itinerary gives an empty state, for which hasInfo is false.
        val booking = bookingRepository.getExtras() ?: return ItineraryBannerState()
        val passengers = booking.searchRequestInfo.travelGroupSize.totalSize

        val itinerary = itineraryRepository.getBaggage() ?: return ItineraryBannerState()
        return when (itinerary) {
            is Itinerary.MultiCityItinerary -> {
                val departureCity = itinerary.departure.locationInfo.cityName
                val arrivalCity = itinerary.arrival.locationInfo.cityName
                // Counts trips beyond the first and last and keeps only positive values: 4 trips
                // give 2, while 2 trips give 0 and so null.
                val acrossTripsCount = (itinerary.trips.size - 2).takeIf { it > 0 }
                val toDepartureTime = itinerary.departure.date
                // For multi-city the arrival date fills the back departure slot, while isRoundTrip
                // stays false.
                val backDepartureTime = itinerary.arrival.date

                ItineraryBannerState(
                        ItineraryBannerState.BannerInfo(
                                departureCity,
                                arrivalCity,
                                acrossTripsCount,
                                toDepartureTime,
                                backDepartureTime,
                                false,
                                passengers
                        )
                )
            }
            is Itinerary.OneWayItinerary -> {
                val departureCity = itinerary.departure.locationInfo.cityName
                val arrivalCity = itinerary.arrival.locationInfo.cityName
                val acrossTripsCount = (itinerary.trips.size - 2).takeIf { it > 0 }
                val toDepartureTime = itinerary.departure.date

                ItineraryBannerState(
                        ItineraryBannerState.BannerInfo(
                                departureCity,
                                arrivalCity,
                                acrossTripsCount,
                                toDepartureTime,
                                null,
                                false,
                                passengers
                        )
                )
            }
            is Itinerary.RoundTripItinerary -> {
                val departureCity = itinerary.departure.locationInfo.cityName
                val arrivalCity = itinerary.arrival.locationInfo.cityName
                val acrossTripsCount = (itinerary.trips.size - 2).takeIf { it > 0 }
                val toDepartureTime = itinerary.departure.date
                // Only this branch takes the back time from returnDate and marks the trip as a
                // round trip.
                val backDepartureTime = itinerary.returnDate

                ItineraryBannerState(
                        ItineraryBannerState.BannerInfo(
                                departureCity,
                                arrivalCity,
                                acrossTripsCount,
                                toDepartureTime,
                                backDepartureTime,
                                true,
                                passengers
                        )
                )
            }
        }
    }

    private fun handlerEvents(event: BookingEvent) {
        // Only the itinerary-created event triggers a rebuild; every other booking event is
        // ignored.
        if (event == ItineraryCreatedEvent) {
            // postValue is needed because this runs on an io scheduler thread, where setting the
            // LiveData value directly is not allowed.
            _state.postValue(buildBannerState())
        }
    }

    private fun trackBannerShown() {
        val itinerary = itineraryRepository.getBaggage() ?: return
        val booking = bookingRepository.getExtras() ?: return
        val summary = getPaymentSummaryUseCase.buildSummary()
        // An unavailable summary is reported as a total of 0 rather than skipping the event.
        val sum: Long = when (summary) {
            is CartSummaryState.Available -> summary.total.price.amount
            CartSummaryState.Unavailable -> 0
        }
        // Nothing is posted if either the itinerary or the booking extras are missing.
        analyticsEventBroker.post(FlightDetailsCloseEvent(booking, itinerary, sum))
    }

    private fun trackBannerClicked() {
        val itinerary = itineraryRepository.getBaggage() ?: return
        val booking = bookingRepository.getExtras() ?: return
        val summary = getPaymentSummaryUseCase.buildSummary()
        val sum: Long = when (summary) {
            is CartSummaryState.Available -> summary.total.price.amount
            CartSummaryState.Unavailable -> 0
        }
        analyticsEventBroker.post(FlightDetailsOpenEvent(itinerary, booking, sum))
    }

    override fun onCleared() {
        super.onCleared()
        // Posts the close analytics event once, when the view model is cleared, using the
        // repositories' state at that moment.
        trackBannerShown()
    }

    //UI interaction callbacks

    fun onMoreDetailsClicked() {
        // Navigation to the first itinerary step happens before the open analytics event is
        // posted.
        openItineraryUseCase.open(ItineraryStep.STEP1)
        trackBannerClicked()
    }

}
