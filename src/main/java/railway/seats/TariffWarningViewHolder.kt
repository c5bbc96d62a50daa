/*
 * Binds one reused information card to one of three tariff warnings, chosen by the item's subtype.
 * Two variants show an icon and a subtitle with an empty title and no click listener. The
 * non-refundable variant sets a title, a subtitle and a text-button state, plus a click that
 * dispatches DismissSeatPanelAction. Each bind method sets the same five card properties, so
 * whatever an earlier variant left on a recycled card is overwritten.
 */
package railway.seats

import android.view.View
import app.railway.adapter.BirthdateAccompanyingTariffWarningCardAdapterItem
import app.railway.adapter.NonRefundableWarningCardAdapterItem
import app.railway.adapter.PupilTariffWarningCardAdapterItem
import app.railway.adapter.SegmentAdapterItem
import app.resources.StringRes
import app.seatmap.action2.DismissSeatPanelAction
import app.seatmap.action2.SeatAction
import ru.zenvinex.core.android.views.InformationCardView
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsTariffWarningBinding
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

class TariffWarningViewHolder(
    root: View,
    dispatcher: (SeatAction) -> Unit,
) : DelegateViewHolder<SegmentAdapterItem, SeatAction>(root, dispatcher) {

    private val binding by lazy { ItemRailwaySeatsTariffWarningBinding.bind(itemView) }

    /**
     * A recycled card may last have shown the non-refundable warning. Clearing the title, the text
     * button and the click listener stops it keeping that title, button or the dismiss tap.
     */
    private fun bindHiddenWarning() {
        binding.warningCard.title = ""
        binding.warningCard.hasIcon = true
        binding.warningCard.setSubtitle(StringRes.birthdateAccompanyingTariffWarning)
        binding.warningCard.applyState(0)
        binding.warningCard.setOnClickListener(null)
    }

    private fun bindActionWarning() {
        with(binding.warningCard) {
            setTitle(StringRes.nonRefundableWarningTitle)
            setSubtitle(StringRes.nonRefundableWarningSubtitle)
            hasIcon = true
            // The extra TEXT_BUTTON argument is what sets this variant apart from the other two
            // applyState calls.
            applyState(0, InformationCardView.ButtonAction.TEXT_BUTTON)
            // The listener sits on the whole card view, so a tap anywhere on it dispatches the
            // dismiss action.
            setOnClickListener { dispatcher(DismissSeatPanelAction) }
        }
    }

    /**
     * Resets the card the same way bindHiddenWarning does, differing only in the pupil-tariff
     * subtitle.
     */
    private fun bindInfoWarning() {
        binding.warningCard.title = ""
        binding.warningCard.hasIcon = true
        binding.warningCard.setSubtitle(StringRes.pupilTariffWarning)
        binding.warningCard.applyState(0)
        binding.warningCard.setOnClickListener(null)
    }

    override fun onBindPayloads(item: SegmentAdapterItem, payloads: List<AdapterPayload>) {
        // The when is a statement, so any other SegmentAdapterItem matches no branch and leaves
        // the card as it was last bound.
        when (item) {
            is BirthdateAccompanyingTariffWarningCardAdapterItem -> bindHiddenWarning()
            is PupilTariffWarningCardAdapterItem -> bindInfoWarning()
            is NonRefundableWarningCardAdapterItem -> bindActionWarning()
        }
    }
}
