/*
 * Hosts a JavaScript-enabled WebView that loads a render page and draws an aircraft seat map by
 * calling the page's draw function with one JSON object. Callers set the aircraft, legend and
 * passengers, directly or inside the render lambda, and render builds the JSON and stores it in a
 * BehaviorSubject. A state store moves to Loading, Ready or Error as the page loads or fails, and
 * each state is re-emitted as an event on events. The latest seat map is drawn only while the
 * state is Ready. Seat taps and script errors come back through the MapActionHandler bridge, and
 * the drawing pipeline exists only between attach and detach.
 */
package ru.zenvinex.cyrovia.aviaseatselection.seat_picker.internal.presentation.view

import android.annotation.SuppressLint
import io.reactivex.rxjava3.kotlin.plusAssign
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.util.AttributeSet
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import app.journey.Aircraft
import app.journey.Passenger2
import app.resources2.AssetReader
import app.seatmap.seatItemAdapterFactory
import app.seatmap.SeatMapResponse
import app.seatselection4.SeatLegend.SeatLegendItem
import app.ui.LocaleHelper
import app.ui.isLightMode
import app.ui.layoutInflater
import aircraft.mapper.AircraftDtoMapper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.json.JSONObject
import seat.model.SeatNumber
import ru.zenvinex.core.main.utils.StateStore
import ru.zenvinex.core.main.utils.unwrap
import ru.zenvinex.cyrovia.seatselection.databinding.CyroviaCalreNiaViewBinding
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
@SuppressLint("SetJavaScriptEnabled")
class CalreNiaWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var aircraft: Aircraft? = null
    /**
     * Stays null until setPassengers is called; render returns early while it is null.
     */
    private var passengerSelection: SeatSelectionState? = null
    private var legend: List<SeatLegendItem>? = null
    /**
     * The hierarchy adapter makes PassengerSerializer apply to Passenger2 subclasses as well, such
     * as WithInfant.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(seatItemAdapterFactory)
        .registerTypeHierarchyAdapter(Passenger2::class.java, PassengerSerializer())
        .create()

    /**
     * Kept so loadRenderPage can reload the same page later.
     */
    private var renderPage = "about:blank"

    private val binding: CyroviaCalreNiaViewBinding = CyroviaCalreNiaViewBinding.inflate(context.layoutInflater(), this)

    private val disposables = CompositeDisposable()

    /**
     * Holds the most recent seat map, so a map rendered before the page is ready is still drawn
     * once Ready arrives, and again after each reload.
     */
    private val seatMapSubject = BehaviorSubject.create<JsonObject>()

    private val eventSubject = PublishSubject.create<CalreNiaEvent>()

    /**
     * Bridge callbacks can arrive off the main thread, so delivery moves to the main thread. Being
     * a PublishSubject, late subscribers miss earlier events.
     */
    val events: Observable<CalreNiaEvent> = eventSubject.observeOn(AndroidSchedulers.mainThread())

    private val viewStateHolder: StateStore<CalreNiaState> = StateStore.create()

    init {
        with(binding) {
            b.apply {
                settings.javaScriptEnabled = true
                settings.builtInZoomControls = true
                settings.displayZoomControls = false
                webViewClient = PageWebViewClient()

                // Exposes the bridge to page scripts as MapActionHandler. Seat picks become
                // SeatSelectionEvent and script crashes become the Error state.
                addJavascriptInterface(
                    JavascriptBridge(
                        gson = gson,
                        onSeatPicked = this@CalreNiaWebView::onSeatPicked,
                        onError = this@CalreNiaWebView::setErrorState
                    ),
                    "MapActionHandler"
                )
            }
        }
    }

    private fun Disposable.addDisposable(): Unit = disposables.plusAssign(this)

    private fun onSeatPicked(seat: Seat) {
        emitEvent(SeatSelectionEvent(SeatNumber(seat.row, seat.column)))
    }

    private fun drawSeatMap(seatMap: JsonObject) {
        // The JSON is passed as a properly escaped JS string literal
        binding.b.evaluateJavascript("javascript:draw(${JSONObject.quote(seatMap.toString())})") {
            // The callback gets the JSON form of the expression's value, so draw must return
            // boolean true; any other value, such as "null" when draw is undefined or throws, is
            // treated as an error.
            if (it != "true") setErrorState("Probably, JS was not loaded")
        }
    }

    private fun emitEvent(event: CalreNiaEvent) {
        eventSubject.onNext(event)
    }

    private fun setErrorState(error: String) {
        viewStateHolder.set { CalreNiaState.Error(error) }
            .subscribeAndTrack()
    }

    /**
     * Tracking the subscription lets onDetachedFromWindow cancel pending state changes.
     */
    private fun Completable.subscribeAndTrack() {
        disposables.plusAssign(subscribe())
    }

    fun setAircraft(aircraft: Aircraft) {
        this.aircraft = aircraft
    }

    fun setLegend(legend: List<SeatLegendItem>) {
        this.legend = legend
    }

    fun setPassengers(passengers: Map<Passenger2, SeatNumber>, activePassenger: Passenger2) {
        this.passengerSelection = SeatSelectionState(passengers, activePassenger)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // switchMap subscribes to the seat map only while Ready; leaving Ready drops that
        // subscription, and returning to Ready replays the latest map from the BehaviorSubject.
        viewStateHolder.state
            .doOnNext {
                // Emits one event per state before the switchMap decides whether to draw.
                when (it) {
                    is CalreNiaState.Error -> emitEvent(ErrorEvent(it.message))
                    is CalreNiaState.Loading -> emitEvent(LoadingEvent)
                    CalreNiaState.Ready -> emitEvent(ReadyEvent)
                }
            }.switchMap { state ->
                when (state) {
                    is CalreNiaState.Ready -> seatMapSubject
                    else -> Observable.empty()
                }
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe { drawSeatMap(it) }
            .addDisposable()
    }

    /**
     * clear disposes the subscriptions but keeps the container usable, so a later attach can
     * rebuild the pipeline.
     */
    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }

    fun setRenderPage(renderPage: String) {
        this.renderPage = renderPage
        // Loading starts immediately, which drives Loading and then Ready or Error through
        // PageWebViewClient.
        loadRenderPage()
    }

    fun loadRenderPage() {
        binding.b.loadUrl(renderPage)
    }

    /**
     * prepare runs on this view, so setters called inside it apply before the JSON is built. The
     * finished object is pushed to seatMapSubject and drawn now if Ready, otherwise on the next
     * Ready.
     */
    fun render(prepare: CalreNiaWebView.() -> Unit) {
        prepare(this)

        // Without an aircraft nothing is emitted and the previous map stays current.
        val aircraft = aircraft
            ?.let { AircraftDtoMapper(it).map() }
            ?: return

        val passengerSelection = passengerSelection ?: return

        // A missing legend yields an empty JSON array rather than no key.
        val priceRangesJson = legend?.map { it.priceRange }.orEmpty()

        // Serializing against SeatMapResponse makes Gson use that declared type and the registered
        // seat item adapters.
        val jsonTree = gson.toJsonTree(aircraft, SeatMapResponse::class.java)

        (jsonTree.unwrap() as JsonObject).apply {
            // The active passenger becomes {name, id, hasInfant} via PassengerSerializer. In the
            // seat map below, two passengers with the same seat label collapse to one entry, the
            // later one in map iteration.
            val activePassenger = gson.toJsonTree(passengerSelection.activePassenger)
            // Selected seats are keyed by the seat label
            val selectedSeats = gson.toJsonTree(
                passengerSelection.passengers.asSequence()
                    .associate { (passenger, seatNumber) -> seatNumber.label to passenger }
            )
            val legendJsonArray = gson.toJsonTree(priceRangesJson)
            // The asset is chosen by light or dark mode and must hold a JSON array, or asJsonArray
            // throws.
            val colorSchemeJson = JsonParser.parseString(
                AssetReader(context).readAsset(
                    when (context.isLightMode()) {
                        true -> "airplane_seat_color_scheme_light.json"
                        false -> "airplane_seat_color_scheme_dark.json"
                    }
                )
            ).asJsonArray

            // Uses the same light-mode check as the asset choice, so theme and colorScheme agree.
            val theme = if (context.isLightMode()) {
                "light"
            } else {
                "dark"
            }
            // Only the language code is sent, for example "en", without a region.
            val locale = LocaleHelper.getLocale().language
            // JsonObject.add replaces any member of the same name already produced from the
            // aircraft.
            add("selected_seats", selectedSeats)
            add("active_passenger", activePassenger)
            add("legend", legendJsonArray)
            add("colorScheme", colorSchemeJson)
            addProperty("theme", theme)
            addProperty("locale", locale)
        }.let(seatMapSubject::onNext)
    }

    /**
     * Maps the page's load lifecycle onto the view's state store.
     */
    inner class PageWebViewClient : WebViewClient() {

        override fun onPageFinished(webView: WebView, url: String) {
            // An Error reported during this load is kept instead of being overwritten by Ready;
            // for example, a main-frame 404 stays an error after the page finishes.
            viewStateHolder.update {
                when (it) {
                    is CalreNiaState.Error -> it
                    else -> CalreNiaState.Ready
                }
            }.subscribeAndTrack()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Each new load resets the state to Loading, clearing an earlier Error, so reloading
            // acts as a retry.
            viewStateHolder.set { CalreNiaState.Loading }.subscribeAndTrack()
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Only main-frame failures count; failing subresources such as images leave the state
            // alone.
            if (request.isForMainFrame) {
                val url = request.url
                val code = error.errorCode
                val desc = error.description
                setErrorState("error url: $url; $code:$desc")
            }
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, error: WebResourceResponse) {
            // WebView reports HTTP status codes of 400 and above here; again only the main
            // document affects the state.
            if (request.isForMainFrame) {
                val url = request.url
                val code = error.statusCode
                val desc = error.reasonPhrase
                setErrorState("http error url: $url; $code:$desc")
            }
            super.onReceivedHttpError(view, request, error)
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Turns the primary error code into its constant name for the error message.
            val message = when (error.primaryError) {
                SslError.SSL_DATE_INVALID -> "SSL_DATE_INVALID"
                SslError.SSL_EXPIRED -> "SSL_EXPIRED"
                SslError.SSL_IDMISMATCH -> "SSL_IDMISMATCH"
                SslError.SSL_INVALID -> "SSL_INVALID"
                SslError.SSL_NOTYETVALID -> "SSL_NOTYETVALID"
                SslError.SSL_UNTRUSTED -> "SSL_UNTRUSTED"
                else -> "Unknown SSL Error"
            }
            setErrorState(message)
            // The default handling cancels the load, so the page does not proceed past the SSL
            // error.
            super.onReceivedSslError(view, handler, error)
        }
    }

    /**
     * {@code CalreNiaWebView} emits this events on its [events] stream. You can subscribe and listen for state changes.
     */
    sealed interface CalreNiaEvent

    /**
     * Emits when the page starts loading.
     */
    object LoadingEvent : CalreNiaEvent

    /**
     * Emits when the page finishes loading.
     */
    object ReadyEvent : CalreNiaEvent

    /**
     * Emits when the page or JavaScript code throws an error.
     */
    class ErrorEvent(val error: String) : CalreNiaEvent

    /**
     * Emits when some seat gets selected.
     */
    class SeatSelectionEvent(val seatNumber: SeatNumber) : CalreNiaEvent
}
