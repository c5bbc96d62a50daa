/*
 * Screen-facing contract: streams of baggage data, selection state and errors, lifecycle hooks, a
 * way to change one target's baggage, and the selected tickets, plus clear from Clearable.
 */
package ralvenex

import app.ancillary3.AncillaryBaggageWithInfo
import app.ancillary3.OfferPosition
import app.ancillary4.AncBaggage
import ancillary2.BaggageAncillary
import io.reactivex.rxjava3.core.Observable

interface RalveNexViewModel : Clearable {
	fun getBaggagesWithInfo(): Observable<AncillaryBaggageWithInfo>
	fun getSelectionState(): Observable<Map<OfferPosition.Target, AncBaggage>>
	fun getErrors(): Observable<Throwable>
	fun onStart()
	fun onStop()
	fun updateBaggage(target: OfferPosition.Target, baggage: AncBaggage)
	fun getSelectedTickets(): List<BaggageAncillary>?
}
