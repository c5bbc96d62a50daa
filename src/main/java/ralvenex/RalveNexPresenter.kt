/*
 * Joins baggage data, per-target selections and analytics for a baggage screen. Payloads arrive
 * through onBaggagesUpdated, which fills the store from baggage already added to the order when
 * the store is empty. It then publishes the store's map. updateBaggage and clear change the store
 * and publish again. onStart and onStop mark whether the screen is shown, and they send open and
 * close analytics when a booking and baggage data exist.
 */
package ralvenex

import analytics.Analytics
import android.annotation.SuppressLint
import app.ancillary3.AncillaryBaggageWithInfo
import app.ancillary3.OfferPosition
import app.ancillary3.OrderItemStatus
import app.ancillary4.AncBaggage
import app.booking.view.FullBooking
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.baggage.trackBaggageClose
import app.baggage.trackBaggageOpen
import app.baggage.trackBaggageSelect
import ancillary2.BaggageAncillary
import app.order.domain.BookingRepository

@SuppressLint("CheckResult")
class RalveNexPresenter(
	private val bookingRepo: BookingRepository,
	private val analytics: Analytics,
	storeSelectionDelegate: RalveNexStore,
) : RalveNexViewModel,
    RalveNexObserver {

    /**
     * True between onStart and onStop; while true, each new baggage payload also sends an open
     * event.
     */
    private var started = false

    private val selectionStore: RalveNexStore = storeSelectionDelegate

    /**
     * Errors are not replayed, so a subscriber sees only errors emitted after it subscribes.
     */
    private val errorSubject: PublishSubject<Throwable> = PublishSubject.create()
    /**
     * Holds the latest payload, which is replayed to new subscribers and used for analytics and
     * ticket matching.
     */
    private val baggagesSubject: BehaviorSubject<AncillaryBaggageWithInfo> = BehaviorSubject.create()
    /**
     * Starts as an empty map, so subscribers get a state before any baggage arrives.
     */
    private val selectedSubject =
        BehaviorSubject.createDefault<Map<OfferPosition.Target, AncBaggage>>(emptyMap())

    override fun getErrors(): PublishSubject<Throwable> = errorSubject

    override fun getBaggagesWithInfo(): BehaviorSubject<AncillaryBaggageWithInfo> = baggagesSubject

    override fun getSelectionState(): BehaviorSubject<Map<OfferPosition.Target, AncBaggage>> = selectedSubject

    override fun onError(error: Throwable) {
        errorSubject.onNext(error)
    }

    /**
     * If baggage has already arrived, open is tracked here; otherwise onBaggagesUpdated tracks it
     * when data comes, because started is now true.
     */
    override fun onStart() {
        started = true
        val baseTicketResponse = bookingRepo.booking
        val bags = baggagesSubject.value?.data
        if (baseTicketResponse != null && bags != null) {
            analytics.trackBaggageOpen(baseTicketResponse, bags)
        }
    }

    private fun updateSelection(baggagesWithInfo: AncillaryBaggageWithInfo) {
        // Existing store contents are never replaced by order data; only an empty store is
        // rebuilt.
        if (currentSelections().isEmpty()) {
            buildSelections(baggagesWithInfo)
        }
        selectedSubject.onNext(currentSelections())
    }

    private fun currentSelections() = selectionStore.getSelections()

    // Restores selections from baggage already added to the order
    private fun buildSelections(baggagesWithInfo: AncillaryBaggageWithInfo) {
        // An entry is kept only if its order item has status ADDED, its ancillary is a
        // BaggageAncillary, and that ancillary is still among the entry's available products. Each
        // kept entry becomes target to AncBaggage with the same bags, price and token. If no entry
        // passes, the store stays empty.
        selectionStore.selectAll(baggagesWithInfo.data
            .mapNotNull { entry ->
                val orderItem = entry.specifiedItem?.orderItem
                    ?.takeIf { it.status == OrderItemStatus.ADDED }
                    ?: return@mapNotNull null
                val ticketToken = orderItem.ancillary
                val baggageAncillary =
                    ticketToken as? BaggageAncillary ?: return@mapNotNull null
                if (ticketToken in entry.availableProducts) {
                    baggageAncillary.offerPosition.target to with(baggageAncillary) {
						AncBaggage(bags = bags, price = price, productToken = token)
					}
                } else null
            })
    }

    override fun clear() {
        selectionStore.clear2()
        selectedSubject.onNext(currentSelections())
    }

    override fun onBaggagesUpdated(baggagesWithInfo: AncillaryBaggageWithInfo) {
        // An equal payload is ignored, so repeating it neither rebuilds selections nor fires
        // analytics. selectedSubject emits before baggagesSubject.
        if (baggagesWithInfo != baggagesSubject.value) {
            updateSelection(baggagesWithInfo)
            baggagesSubject.onNext(baggagesWithInfo)
            if (started) {
                val baseTicketResponse = bookingRepo.booking
                if (baseTicketResponse is FullBooking) {
                    analytics.trackBaggageOpen(
                        baseTicketResponse,
                        baggagesWithInfo.data
                    )
                }
            }
        }
    }

    override fun updateBaggage(target: OfferPosition.Target, baggage: AncBaggage) {
        val baseTicketResponse = bookingRepo.booking
        val bags = baggagesSubject.value?.data
        if (baseTicketResponse != null && bags != null) {
            // Analytics gets the entry with the matching target, or null if there is none. The
            // store is updated even when booking or baggage data is missing.
            val baggageEntry = bags.find { e -> e.position.target == target }

            analytics.trackBaggageSelect(
                baseTicketResponse, baggageEntry, baggage
            )
        }

        selectionStore.putBaggage(target, baggage)
        selectedSubject.onNext(currentSelections())
    }

    /**
     * Returns null before any payload has arrived. Otherwise each selection with no matching
     * offered product emits an IllegalStateException on the error stream.
     */
    override fun getSelectedTickets(): List<BaggageAncillary>? {
        return baggagesSubject.value?.let { baggages ->
            selectionStore.findMatchingTickets(baggages) { errorSubject.onNext(IllegalStateException("selected not exist")) }
        }
    }

    override fun onStop() {
        // Cleared before tracking close, so later payloads send no open event until onStart runs
        // again.
        started = false
        val baseTicketResponse = bookingRepo.booking
        val bags = baggagesSubject.value?.data
        if (baseTicketResponse != null && bags != null) {
            analytics.trackBaggageClose(baseTicketResponse, bags)
        }
    }
}
