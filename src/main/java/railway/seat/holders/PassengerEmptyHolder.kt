/*
 * Binds one passenger card for a passenger who has no seat yet. Its content layout is inflated on
 * its own and added into a shared container card once, in init, so every later bind finds it in
 * place. Each bind fills the name, the optional middle name, the child-placing suggestion, the age
 * label and the selection stroke. A tap on the card dispatches PassengerAssignedAction, and a tap
 * on the suggestion dispatches SegmentIndex2. Both actions carry the segment id and passenger
 * index of the item most recently bound.
 */
package railway.seat.holders

import passenger.adapter.PassengerStandardNotPlacedAdapterItem
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder
import app.resources2.ResourceDensity
import app.resources2.createFromView
import app.railway.genderpicker.ColorRes
import app.railway.genderpicker.DimenRes
import app.resources.StringRes
import ru.zenvinex.core.main.model.SegmentId
import ru.zenvinex.core.main.utils.isNotNullOrEmpty
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsPassengerContainerBinding
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsPassengerEmptyBinding
import app.seatmap.action2.PassengerAssignedAction
import app.seatmap.action2.SeatAction
import app.seatmap.action2.SegmentIndex2
import app.ui.setHtmlTextRes

class PassengerEmptyHolder(
    root: View,
    dispatcher: (action: SeatAction) -> Unit,
) : DelegateViewHolder<PassengerStandardNotPlacedAdapterItem, SeatAction>(root, dispatcher),
    ResourceDensity by ResourceDensity.createFromView(root) {

    /**
     * Binds to itemView itself, so the row root must be the container layout. It is lazy, but init
     * touches it first, so it is ready before any bind.
     */
    private val containerBinding by lazy {
        ItemRailwaySeatsPassengerContainerBinding.bind(itemView)
    }

    /**
     * Inflated with no parent, so each holder owns its own copy. The copy stays detached until
     * init adds it to the container.
     */
    private val emptyBinding by lazy {
        ItemRailwaySeatsPassengerEmptyBinding.inflate(LayoutInflater.from(itemView.context))
    }

    init {
        // Only horizontal padding is set. It is applied once per holder, not on each bind.
        val margin = itemView.resources.getDimensionPixelSize(DimenRes.passenger_card_horizontal_padding)
        containerBinding.root.setPadding(margin, 0, margin, 0)
        // The passenger content is inflated separately and placed into the shared container.
        containerBinding.container.addView(emptyBinding.root)
    }

    /**
     * Payloads are ignored, so a partial update redraws the whole card just like a full bind.
     */
    override fun onBindPayloads(item: PassengerStandardNotPlacedAdapterItem, payloads: List<AdapterPayload>) {
        bindEmpty(item)
    }

    private fun bindEmpty(item: PassengerStandardNotPlacedAdapterItem) = with(emptyBinding) {
        nameTextView.text = item.nameAndLastName
        // Visibility and text are both set on every bind, so a recycled view never keeps the last
        // passenger's middle name. A null or empty middle name hides the field.
        passengerMiddlename.isVisible = item.middleName.isNotNullOrEmpty()
        passengerMiddlename.text = item.middleName
        if (item.isAttachingToHostAvailable) {
            // The item's own segment id and passenger index are passed on as the host parameters
            // for the suggestion action.
            showChildSuggestion(item.segmentId, item.passengerIndex.value)
        } else hideChildSuggestion()
        if (item.isFreeChildTariffAllowed) showAgeLabel() else hideAgeLabel()

        val cardSelectedStrokeColor = if (item.isCardSelected) {
            ColorRes.card_stroke_selected
        } else ColorRes.card_stroke_default
        // The stroke is reset on every bind, so a card that was selected before recycling falls
        // back to the default color.
        containerBinding.container.setStrokeColor(color(cardSelectedStrokeColor))

        // The listener is replaced on each bind and captures this item's ids, so a recycled card
        // dispatches for the passenger it now shows.
        containerBinding.container.setOnClickListener {
            val assignAction = PassengerAssignedAction(
                item.segmentId,
                item.passengerIndex.value,
            )
            dispatcher(assignAction)
        }
    }

    private fun showAgeLabel() {
        containerBinding.ageLabel.isVisible = true
        containerBinding.ageLabel.text = itemView.context.getString(StringRes.passenger_age_label)
    }

    private fun showChildSuggestion(hostSegmentId: SegmentId, hostPassengerIndex: Int) {
        emptyBinding.childPlacingSuggestionText.isVisible = true
        emptyBinding.childPlacingSuggestionText.setHtmlTextRes(StringRes.child_placing_suggestion)
        // The listener is set only while the suggestion is visible. hideChildSuggestion removes
        // it, so a hidden suggestion cannot dispatch a stale action.
        emptyBinding.childPlacingSuggestionText.setOnClickListener {
            val assignAction = SegmentIndex2(
                hostSegmentId,
                hostPassengerIndex,
            )
            dispatcher(assignAction)
        }
    }

    private fun hideChildSuggestion() {
        emptyBinding.childPlacingSuggestionText.isVisible = false
        emptyBinding.childPlacingSuggestionText.setOnClickListener(null)
    }

    private fun hideAgeLabel() {
        containerBinding.ageLabel.isVisible = false
    }

}
