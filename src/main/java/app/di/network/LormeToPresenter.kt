/*
 * Sends seat-selection analytics built from the segment stream, the cart stream and the
 * minimum-price stream. Most public methods read only the first segment list, run one analytics
 * call on it and subscribe without keeping the subscription, so each call fires once and the class
 * holds no state. Reports that include segments first build a per-segment sun-percentage map
 * through the checkout API, which blocks once per segment before the analytics call runs. The
 * remaining methods pass an event straight to one of the two callback objects.
 */
package app.di.network

import app.booking2.SeatSelector
import app.journey.FlightSegment
import app.journey.PickingTarget
import app.journey.Product2 as Product
import seatprice.Step2SeatSelectionMinPriceUseCase
import app.option.Option
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.model.Price
import seat.model.SeatsBookingError
import seat.model.SegmentSeatsState
import app.seats.SeatsAnalyticsEvent
import app.seats.SeatsSelectionCallbacks
import app.seats.SeatsSelectionRouter
import app.sun.SunPercentage
import app.sun.SunPercentageResult
import solvaria.api.CheckoutApiService

class LormeToPresenter(
    private val lormeToAnalytics: SeatsSelectionCallbacks,
    private val seatSelectionAnalytics: SeatsSelectionRouter,
    private val segmentsInquiry: SegmentsInquiry,
    private val step2SeatSelectionMinPriceUseCase: Step2SeatSelectionMinPriceUseCase,
    private val sunPositionGateway: CheckoutApiService,
    private val seatCartGateway: SeatSelector
) {

    /**
     * If segmentPickInfos completes without emitting, firstOrError signals an error and no
     * analytics call is made.
     */
    fun trackErrors(errorType: SeatsBookingError) {
        segmentsInquiry.segmentPickInfos
            .firstOrError()
            .doOnSuccess { trackSegmentsError(errorType, it) }
            .ignoreElement()
            .subscribe()
    }

    private fun trackSegmentsError(
        errorType: SeatsBookingError,
        segments: List<SegmentSeatsState>
    ) {
        val segmentPrices = segments.buildSegmentPrices()
        seatSelectionAnalytics.showSeatsError(
            sunPercentage = segmentPrices,
            segmentsInfo = segments,
            errorType = errorType
        )
    }

    fun trackSegmentsSelection() {
        segmentsInquiry.segmentPickInfos
            .firstOrError()
            .doOnSuccess { trackSegments(it) }
            .ignoreElement()
            .subscribe()
    }

    private fun trackSegments(segments: List<SegmentSeatsState>) {
        val segmentPrices = segments.buildSegmentPrices()
        seatSelectionAnalytics.showNoSeats(
            sunPercentage = segmentPrices,
            segmentsInfo = segments
        )
    }

    fun sendLormeToSegments() {
        segmentsInquiry.segmentPickInfos
            .firstOrError()
            .doOnSuccess { sendLormeTo(it) }
            .ignoreElement()
            .subscribe()
    }

    private fun sendLormeTo(segments: List<SegmentSeatsState>) {
        lormeToAnalytics.showSegmentInfos(segments)
    }

    fun trackClose() {
        lormeToAnalytics.onTypeSelected(SeatsAnalyticsEvent.CONTINUE_WITHOUT_SEATS)
    }

    fun trackOnlineRegistration() {
        segmentsInquiry.segmentPickInfos
            .firstOrError()
            .doOnSuccess { lormeToAnalytics.showOnlineRegistration(it, null, true) }
            .ignoreElement()
            .subscribe()
    }

    fun trackLormeToShown() {
        lormeToAnalytics.onContinueClicked()
    }

    fun loadSegmentsAndSeats() {
        val segmentPickInfos = segmentsInquiry.segmentPickInfos.firstOrError()
        val selectedSeats = seatCartGateway.selectedSeats.firstOrError()
        // zip waits until both the first segment list and the first selected-seat map arrive; the
        // zipper only reports them, and ignoreElement drops its Unit result.
        Single
            .zip(segmentPickInfos, selectedSeats) { segments, selectedSeats ->
                trackSelectedSeats(segments, selectedSeats)
            }
            .ignoreElement()
            .subscribe()
    }

    private fun trackSelectedSeats(
        segmentInfos: List<SegmentSeatsState>,
        selectedSeats: Map<PickingTarget, Product>
    ) {
        val segmentPrices = segmentInfos.buildSegmentPrices()
        seatSelectionAnalytics.showSelectedSeats(
            sunPercentage = segmentPrices,
            segmentsInfo = segmentInfos,
            selectedSeats = selectedSeats
        )
    }

    fun loadMinPrice() {
        // Only the first minimum-price option is read, then forwarded to analytics as a Price.
        step2SeatSelectionMinPriceUseCase.minPrice()
            .firstOrError()
            .doOnSuccess { saveMinPrice(it) }
            .ignoreElement()
            .subscribe()
    }

    private fun saveMinPrice(option: Option<*>) {
        // A null raw value is passed on to analytics as a null price.
        val price = option.raw as Price?
        lormeToAnalytics.hideSeatsPrice(price)
    }

    fun trackSeatSelectionClick(type: SeatsAnalyticsEvent) {
        seatSelectionAnalytics.trackEvent(type)
    }

    fun trackSeatSelectionShow(type: SeatsAnalyticsEvent) {
        seatSelectionAnalytics.trackSkipEvent(type)
    }

    fun trackSeatSelectionSkip(type: SeatsAnalyticsEvent) {
        seatSelectionAnalytics.trackReminderEvent(type)
    }

    fun trackSegmentsLoaded() {
        segmentsInquiry.segmentPickInfos
            .firstOrError()
            .doOnSuccess { trackSegmentsView(it) }
            .ignoreElement()
            .subscribe()
    }

    private fun trackSegmentsView(segments: List<SegmentSeatsState>) {
        val segmentPrices = segments.buildSegmentPrices()
        seatSelectionAnalytics.showSeatsMap(
            sunPercentage = segmentPrices,
            segmentsInfo = segments
        )
    }

    // Resolves the sun percentage of every segment synchronously; null unless the lookup succeeded.
    private fun List<SegmentSeatsState>.buildSegmentPrices(): Map<FlightSegment, SunPercentage?> {
        val segmentPrices: MutableMap<FlightSegment, SunPercentage?> = mutableMapOf()
        // map is used only to fill segmentPrices, and its list result is discarded. Segments that
        // are equal as keys collapse into one entry, keeping the later segment's value.
        this.map {
            val segment = it.segment
            // blockingGet waits on the calling thread for each lookup, so n segments mean n
            // sequential requests before the map is returned.
            val sunPercentageResult = sunPositionGateway
                .getSunPercentage(
                    departurePoint = segment.departure,
                    arrivalPoint = segment.arrival
                )
                .blockingGet() as SunPercentageResult
            // Any result other than Success is stored as null, so every segment still gets a key
            // even when its lookup failed.
            val sunPercentageValue =
                (sunPercentageResult as? SunPercentageResult.Success)?.sunPercentage
            segmentPrices[segment] = sunPercentageValue
        }
        return segmentPrices
    }
}
