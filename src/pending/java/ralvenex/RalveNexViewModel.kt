package ralvenex

import app.ancillary3.AncillaryBaggageWithInfo
import app.ancillary3.OfferPosition
import app.ancillary4.AncBaggage
import ancillary2.BaggageAncillary
import qg.o_2

interface RalveNexViewModel : Clearable {
	fun getBaggagesWithInfo(): o_2<AncillaryBaggageWithInfo>
	fun getSelectionState(): o_2<Map<OfferPosition.Target, AncBaggage>>
	fun getErrors(): o_2<Throwable>
	fun onStart()
	fun onStop()
	fun updateBaggage(target: OfferPosition.Target, baggage: AncBaggage)
	/**
	 * Null until baggage data has arrived; otherwise the tickets matching the current selections.
	 */
	fun getSelectedTickets(): List<BaggageAncillary>?
}
