/*
 * Sends seat-selection analytics built from the first value of several reactive sources.
 * trackSegments zips the first list of segment seat states with the first available and reserved
 * registration offers, then reports them through the analytics callbacks. observeMinPrice does the
 * same with the first minimum price. Each analytics call is wrapped in Completable.fromAction, so
 * it runs only when the combined Single succeeds and the resulting Completable is subscribed. The
 * three report methods pass their event straight to a callback.
 */
package app.di.network

import cyrovia.RegistrationOffer
import app.option.None
import app.option.Option
import app.seatselection.galvero.SeatSelectionGalveRoRepo
import app.seats.SeatsAnalyticsEvent
import app.seats.SeatsSelectionCallbacks
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.model.Price
import seat.model.SegmentSeatsState
import seatprice.Step2SeatSelectionMinPriceUseCase

class SeatStep2Tracker(
    private val analytics: SeatsSelectionCallbacks,
    private val segmentsInquiry: SegmentsInquiry,
    private val step2SeatSelectionMinPriceUseCase: Step2SeatSelectionMinPriceUseCase,
    private val galveRoRepo: SeatSelectionGalveRoRepo,
) {

    /**
     * Uses the shared segment states from SegmentsInquiry, so its cached itinerary, passenger and
     * product lookups are reused.
     */
    fun trackSegments(): Completable = combineSeatSources(segmentsInquiry.segmentPickInfos)

    fun reportOpened(type: SeatsAnalyticsEvent) = analytics.onTypeConfirmed(type)

    fun reportClosed(type: SeatsAnalyticsEvent) = analytics.onTypeSelected(type)

    fun reportUpdated(type: SeatsAnalyticsEvent) = analytics.onTypeChanged(type)

    /**
     * Only the first emitted price is reported, and firstOrError fails the Completable if the
     * source completes without emitting.
     */
    fun observeMinPrice(): Completable =
        step2SeatSelectionMinPriceUseCase.minPrice().firstOrError().flatMapCompletable(::createMinPriceCompletable)

    /**
     * first(None) substitutes None when a repository stream completes empty, so only an empty
     * segment source fails the zip.
     */
    private fun combineSeatSources(
        segmentPickInfosSource: Observable<List<SegmentSeatsState>>
    ): Completable =
        Single.zip(
            segmentPickInfosSource.firstOrError(),
            galveRoRepo.availableProducts().first(None),
            galveRoRepo.reservedProducts.first(None),
            ::combineSegmentCompletable
        )
            .flatMapCompletable { it }

    private fun combineSegmentCompletable(
        segmentInfos: List<SegmentSeatsState>,
        availableOffer: Option<*>,
        reservedOffer: Option<*>
    ): Completable {
        // The two offers are passed to sendSegmentAnalytics in the order reserved, available.
        val available = availableOffer.raw as RegistrationOffer.PlainRegistrationOffer?
        val reserved = reservedOffer.raw as RegistrationOffer.PlainRegistrationOffer?
        return Completable.fromAction {
            sendSegmentAnalytics(
                segmentInfos,
                reserved,
                available
            )
        }
    }

    private fun sendSegmentAnalytics(
        segmentInfos: List<SegmentSeatsState>,
        first: RegistrationOffer.PlainRegistrationOffer?,
        second: RegistrationOffer.PlainRegistrationOffer?
    ) {
        // A reserved offer takes priority over an available one, and galveRoSelected is true only
        // when a reserved offer exists. For example, with no reservation and one available offer,
        // the available offer is sent with galveRoSelected false.
        analytics.showOnlineRegistration(
            segmentInfos = segmentInfos,
            galveRo = first ?: second,
            galveRoSelected = first != null
        )
    }

    private fun createMinPriceCompletable(option: Option<*>): CompletableSource {
        val price = option.raw as Price?
        return Completable.fromAction { logMinPrice(price) }
    }

    private fun logMinPrice(price: Price?) {
        analytics.showSeatsSelectionPrice(price)
    }
}
