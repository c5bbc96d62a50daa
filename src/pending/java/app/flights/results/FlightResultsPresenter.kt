/*
 * Base view model for a flight results screen. Subclasses feed it station, aircraft, cabin and
 * transport-mode data, and it turns that data into an itinerary screen or an external ticket link.
 * updateResults builds itinerary params only when both cities, the directions, aircraft names,
 * stations and cabin type are all known, then routes with the search-form params and filters.
 * Booking clicks pass through a subject that resolves the ticket link off the main thread and
 * opens it, keeping the last link and its booking for reuse. View state moves among loading,
 * error, connection error and empty. An offline error subscribes to the network flow so that
 * onConnectionRestored runs when connectivity returns.
 */
package app.flights.results

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking.view.FullBooking
import app.config5.AppConfigRepo
import app.fragment.BaseViewModel
import app.hotel.link.LinkFactory
import app.locale2.Connectivity
import app.model.TransportMode
import app.screen2.ScreenKey
import booking.analytics.BaseTicketAnalyticsParams
import app.filters.FilterState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import itinerary.model.Direction
import itinerary.model.ItineraryViewParams
import navigation.ItineraryScreenFactory
import order.status.view.FlightInfoState
import place.AirlineCode
import ru.zenvinex.api.booking.model.City
import ru.zenvinex.api.booking.model.search.FlightType
import ru.zenvinex.core.main.model.TransportStation
import ru.zenvinex.mainflow.common.view.MainFlowRouter
import viewstate.ViewState

abstract class FlightResultsPresenter(
    private val appConfigRepo: AppConfigRepo,
    private val hotelAggregatorLinkFactory: LinkFactory,
    protected val connectivityMonitor: Connectivity,
    protected val router: MainFlowRouter
) : BaseViewModel() {

    /**
     * Network watcher started by showError when offline. showLoading and showEmpty dispose it, and
     * showError creates a new one only when none exists or the last one was disposed.
     */
    private var disposable: Disposable? = null
    /**
     * Subclasses post flight info here, and updateResults reads the arrival and departure cities
     * from it through directionsDetails.
     */
    protected val results = MutableLiveData<FlightInfoState>()
    private val stateLiveData = MutableLiveData(ViewState())

    // Once resolved, the ticket link is reused for later clicks on the same booking
    private var ticketUrl: Uri? = null
    /**
     * Booking whose link is held in ticketUrl. openTicketLink compares it by equality, so only an
     * equal booking reuses the link.
     */
    private var ticketUrlBooking: FullBooking? = null

    /**
     * These fields are set only through the protected setters below, and null means the value is
     * not yet known.
     */
    private var transportStations: Map<String, TransportStation>? = null
    private var aircraftNames: Map<String, String>? = null
    private var cabinLabels: Map<AirlineCode, String>? = null
    private var cabinType: String? = null
    private var flightType: FlightType? = null
    private var transportModesMap: Map<Int, TransportMode>? = null

    /**
     * Exposes the mutable state as read-only LiveData, so only this class can change it.
     */
    private val linkLiveData by lazy { stateLiveData as LiveData<ViewState> }

    fun getViewState() = linkLiveData
    val directionsDetails: LiveData<FlightInfoState>
        get() = results

    /**
     * Carries each click whose ticket link still has to be resolved, paired with the screen it
     * came from.
     */
    private val bookingClickSubject = PublishSubject.create<Pair<FullBooking, ScreenKey>>()
    private val networkMonitorLiveData = MutableLiveData<Boolean>()

    /**
     * The click pipeline is built here so it exists before any click arrives, and the network
     * subscription is handed to add with the view model's other subscriptions.
     */
    init {
        observeBookingClicks()
        connectivityMonitor.networkFlow
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { networkMonitorLiveData.value = it }
            .also { add(it) }
    }

    private fun getTicketUrl(
        booking: FullBooking,
        screenKey: ScreenKey
    ): Single<Uri> {
        // Each resolved URL is stored in ticketUrl, so later clicks on the same booking open it
        // directly without another request.
        return hotelAggregatorLinkFactory.buildTicketLinkSingle(
            fullBooking = booking,
            screenKey = screenKey
        ).map {
            // Storing the link inside map means only a successful resolution overwrites the cached
            // link and booking.
            Uri.parse(it.url).also { url ->
                ticketUrl = url
                ticketUrlBooking = booking
            }
        }
    }

    fun updateResults(hasChanges: Boolean) {

        val arrivalCity = directionsDetails.value?.arrivalCity
        val departureCity = directionsDetails.value?.departureCity
        val cities = getCities()

        val params = if (arrivalCity != null && departureCity != null) {
            getDirections()?.let { directions ->
                if (aircraftNames != null &&
                    transportStations != null &&
                    cabinType != null
                ) {
                    // The !! calls rely on the null check just above. Cabin labels fall back to
                    // empty, while flight type, transport modes and cities may stay null.
                    ItineraryViewParams(
                        directions = directions,
                        stations = transportStations!!,
                        aircraftNames = aircraftNames!!,
                        cabinLabels = cabinLabels.orEmpty(),
                        flightType = flightType,
                        cabinType = cabinType!!,
                        transportMode = transportModesMap,
                        cities = cities
                    )
                } else {
                    null
                }
            }
        } else {
            null
        }

        // Without search-form params the method returns before routing, whatever params holds.
        val searchFormParams =
            getSearchFormParams() ?: return

        params?.let {
            // hasChanges is passed through to the factory, and a null screen from it means no
            // itinerary is opened.
            ItineraryScreenFactory.create(
                it,
                hasChanges
            )?.let {
                router.openItinerary(it, searchFormParams, getFiltersState())
            }
        }

    }

    abstract fun getFiltersState(): FilterState

    abstract fun getCities(): Map<String, City>?
    abstract fun getSearchFormParams(): BaseTicketAnalyticsParams?

    abstract fun getDirections(): List<Direction>?

    protected fun openTicketLink(ticketData: FullBooking, label: ScreenKey) {
        // Offline clicks go to router.openResult instead of any link, even a cached one.
        if (connectivityMonitor.isConnected()) {
            // A cached link opens only if it was resolved for an equal booking. Otherwise the
            // click is queued for resolution. For example, clicking booking A twice reuses A's
            // link, but clicking B afterwards triggers a new request.
            ticketUrl?.takeIf { ticketUrlBooking == ticketData }?.let {
                router.openUrl(it.toString())
            } ?: run {
                bookingClickSubject.onNext(ticketData to label)
            }
        } else {
            router.openResult()
        }
    }

    /**
     * Links are resolved with the subscription on the io scheduler and opened on the main thread
     * through router.openLink.
     */
    private fun observeBookingClicks() {
        // flatMapMaybe lets repeated clicks each start their own request, and every resolved link
        // is opened.
        val subscription = bookingClickSubject
            .flatMapMaybe {
                // Each error is printed and turned into completion, so one failed link does not
                // end the click stream.
                getTicketUrl(it.first, it.second)
                    .doOnError { e -> e.printStackTrace() }
                    .onErrorComplete()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onNext = { router.openLink(it) }
            )
        add(subscription)
    }

    protected open fun showLoading() {
        // Showing loading also disposes any pending connection watcher.
        stateLiveData.value = ViewState(
            error = false,
            connectionError = false,
            loading = true,
            empty = false
        )
        disposable?.dispose()
    }

    open fun showError(throwable: Throwable? = null) {
        var isError = true
        // Online failures show a generic error, and offline ones show a connection error instead,
        // so error and connectionError are never both true.
        val isConnectionError = if (connectivityMonitor.isConnected()) {
            false
        } else {
            isError = false
            // isDisposed != false holds when disposable is null or already disposed, so at most
            // one watcher runs. For example, two offline errors in a row keep the first watcher.
            if (disposable?.isDisposed != false) {
                // Every true emission calls onConnectionRestored, and the watcher stays active
                // until showLoading or showEmpty disposes it.
                disposable = connectivityMonitor.networkFlow
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { if (it) onConnectionRestored() }
                    .also { add(it) }
            }
            true
        }
        // Any error, online or offline, sets the flight type to ERROR, which updateResults later
        // passes into the itinerary params.
        flightType = FlightType.ERROR
        stateLiveData.value = ViewState(
            error = isError,
            connectionError = isConnectionError,
            loading = false,
            empty = false
        )
    }

    protected open fun showEmpty() {
        stateLiveData.value = ViewState(
            error = false,
            connectionError = false,
            loading = false,
            empty = true
        )
        // Showing empty also stops the connection watcher, so a returning network no longer calls
        // onConnectionRestored.
        disposable?.dispose()
    }

    /**
     * Subclasses override this to react when the network returns, and the default does nothing.
     */
    protected open fun onConnectionRestored() {
    }

    /**
     * Passing null clears the stations, and updateResults then builds no itinerary params until
     * they are set again.
     */
    protected fun setTransportStations(stations: Map<String, TransportStation>?) {
        transportStations = stations
    }

    protected fun setAircraftNames(aircraft: Map<String, String>?) {
        aircraftNames = aircraft
    }

    protected fun setCabinLabels(cabinLabels: Map<AirlineCode, String>?) {
        this.cabinLabels = cabinLabels
    }

    /**
     * A null cabin type also blocks itinerary params in updateResults, just like missing stations
     * or aircraft names.
     */
    protected fun setCabinType(cabinType: String?) {
        this.cabinType = cabinType
    }

    protected fun setFlightType(flightType: FlightType?) {
        this.flightType = flightType
    }

    protected fun setTransportModesMap(transportModesMap: Map<Int, TransportMode>?) {
        this.transportModesMap = transportModesMap
    }

}
