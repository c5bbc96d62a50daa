/*
 * Renders the SegmentItem entries of a mixed Identifiable list as rows inflated from a
 * view-binding layout, as one adapter delegate wrapped into a delegating list. The predicate
 * claims a row by its item type alone, the inflater comes from the parent's context, and the row
 * binding is inflated unattached. Each time a row is bound, its three text fields are set again
 * and the passengers container is filled with one passenger view per passenger.
 */
package app.cyrovia.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import app.cyrovia.CyroviaPassengerView
import app.locale2.Identifiable
import app.ui.delegates.DelegatingItemList
import app.ui.delegates.toDelegatingList
import app.ui.populateViews
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as DelegateHolder
import ru.zenvinex.feature_cyrovia.databinding.CyroviaItemSummarySegmentBinding
import summarymodels.SegmentItem

fun createSegmentDelegate(): DelegatingItemList<Identifiable<*>> {
    return adapterDelegateViewBinding<SegmentItem, Identifiable<*>, CyroviaItemSummarySegmentBinding>(
        layoutInflater = LayoutInflaterFactory,
        on = SegmentItemPredicate,
        viewBinding = ::inflateSegmentBinding,
        block = ::bindDelegate
    ).toDelegatingList()
}

private fun inflateSegmentBinding(
    layoutInflater: LayoutInflater,
    root: ViewGroup
): CyroviaItemSummarySegmentBinding {
    // The adapter adds the row view to its parent itself, so passing false keeps it from being
    // attached a second time here.
    return CyroviaItemSummarySegmentBinding.inflate(layoutInflater, root, false)
}

private fun bindDelegate(
    holder: DelegateHolder<SegmentItem, CyroviaItemSummarySegmentBinding>
) {
    // The registered block runs on every bind; the payload list is passed on but not read, so a
    // partial update still redraws all fields.
    holder.bind { bindSegmentItem(holder, it) }
}

private fun bindSegmentItem(
    holder: DelegateHolder<SegmentItem, CyroviaItemSummarySegmentBinding>,
    it: List<Any?>
) {
    holder.binding.segmentTitle.text = holder.item.title
    holder.binding.segmentSubtitle.text = holder.item.subtitle
    holder.binding.segmentDetails.text = holder.item.details
    // The factory makes one CyroviaPassengerView per passenger, each with the segment-wide
    // free-seat flag.
    holder.binding.passengersContainer.populateViews(holder.item.passengers) { passenger ->
        CyroviaPassengerView(
            holder.context,
            passenger = passenger,
            isRequiredFreeSeats = holder.item.isRequiredFreeSeats
        )
    }
}

private object SegmentItemPredicate :
    (Identifiable<*>, List<Identifiable<*>>, Int) -> Boolean {

    override fun invoke(
        item: Identifiable<*>,
        items: List<Identifiable<*>>,
        position: Int
    ): Boolean {
        // List and position are not used, so any SegmentItem matches wherever it sits.
        return item is SegmentItem
    }
}

private object LayoutInflaterFactory : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
