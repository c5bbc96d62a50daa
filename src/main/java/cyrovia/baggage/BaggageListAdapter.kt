package cyrovia.baggage

import app.ancillary4.AncillaryPdfFile
import app.locale2.Identifiable
import app.ui.delegates.DelegatingItemList
import ui.baggage2.NotSpecifiedBaggageListViewItem

/**
 * The post-sale baggage list: bought (with their receipts), per-passenger, unavailable, added and
 * still-to-choose rows. A choice in a row goes to [onOptionSelected], a receipt click to
 * [onShowPdfClick].
 */
class BaggageListAdapter(
    onOptionSelected: (NotSpecifiedBaggageListViewItem) -> Unit,
    onShowPdfClick: (AncillaryPdfFile) -> Unit,
) : DelegatingItemList<Identifiable<*>>(
    createSpecifiedBaggageDelegate(onShowPdfClick),
    createPassengerBaggageDelegate(),
    createUnavailableBaggageDelegate(),
    createAddedBaggageDelegate(),
    createNotSpecifiedBaggageDelegate(onOptionSelected),
) {

    /** Every update redraws the whole list. */
    override fun setItems(items: List<Identifiable<*>>?) {
        super.setItems(items)
        notifyDataSetChanged()
    }
}
