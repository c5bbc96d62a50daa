/*
 * Renders a passenger card for any tariff that is not a HostedTariff. A container layout bound to
 * the item view hosts a content layout inflated separately. Each bind fills the tariff texts, the
 * name and an optional middle name, and toggles the container's age label. It also shows or hides
 * a suggestion whose tap sends SegmentIndex2 with the item's segment and passenger index.
 */
package railway.seat.holders

import app.seatmap.action2.SeatAction
import app.seatmap.action2.SegmentIndex2
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder
import app.resources2.ResourceDensity
import app.resources2.createFromView
import labels.getTariffRes
import railway.R
import railway.tariff.RailwayTariffResolver
import ru.zenvinex.core.main.model.SegmentId
import ru.zenvinex.core.main.utils.isNotNullOrEmpty
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsPassengerByDemandBinding
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsPassengerContainerBinding
import passenger.params.PassengerParamsSelectionAdapterItem
import app.passenger.tariff.HostedTariff
import app.passenger.tariff.PassengerTariff
import app.ui.setHtmlTextRes

internal class PassengerByDemandViewHolder(
    private val resourcesMapper: RailwayTariffResolver,
    root: View,
    dispatcher: (SeatAction) -> Unit,
) : DelegateViewHolder<PassengerParamsSelectionAdapterItem, SeatAction>(root, dispatcher),
    ResourceDensity by ResourceDensity.createFromView(root) {

    private val containerBinding by lazy {
        ItemRailwaySeatsPassengerContainerBinding.bind(itemView)
    }
    /**
     * Inflated on its own, not bound to the item view, so it appears on screen only after init
     * adds it to the card.
     */
    private val byDemandBinding by lazy {
        ItemRailwaySeatsPassengerByDemandBinding.inflate(LayoutInflater.from(itemView.context))
    }

    /**
     * Touching both lazy bindings here creates them during construction, so the content is
     * attached once per holder, not once per bind.
     */
    init {
        containerBinding.card.addView(byDemandBinding.root)
    }

    private fun bindItem(item: PassengerParamsSelectionAdapterItem) = with(byDemandBinding) {
        bindTariff(item.tariff)
        passengerName.text = item.nameAndLastName

        // The middle name view is hidden for null or empty values, but its text is set either way.
        passengerMiddlename.isVisible = item.middleName.isNotNullOrEmpty()
        passengerMiddlename.text = item.middleName

        if (item.isFreeChildTariffAllowed) {
            showAgeLabel()
        } else {
            hideAgeLabel()
        }
        if (item.isAttachingToHostAvailable) {
            showSuggestion(
                segmentId = item.segmentId,
                passengerIndex = item.passengerIndex.value,
            )
        } else {
            hideSuggestion()
        }
    }

    private fun bindTariff(tariff: PassengerTariff) = with(byDemandBinding) {
        // Throws IllegalStateException when given a HostedTariff, which the message assigns to
        // another holder.
        check(tariff !is HostedTariff) {
            "Для данного типа тарифа должен использоваться другой ViewHolder"
        }
        titleView.text = itemView.context.getString(R.string.railway_passenger_tariff_title)
        // The tariff name resource comes from the injected resolver, while the description comes
        // from the tariff's getTariffRes mapping.
        tariffNameView.text = itemView.context.getString(resourcesMapper.resolveTariffId(tariff))
        tariffDescriptionView.text = itemView.context.getString(tariff.getTariffRes())
    }

    private fun showSuggestion(segmentId: SegmentId, passengerIndex: Int) = with(byDemandBinding) {
        attachToHostSuggestion.isVisible = true
        attachToHostSuggestion.setHtmlTextRes(R.string.railway_attach_to_host_suggestion)

        // The passenger index is the unwrapped Int captured at bind time, and a rebind replaces
        // this listener.
        attachToHostSuggestion.setOnClickListener {
            dispatcher(
                SegmentIndex2(segmentId, passengerIndex)
            )
        }
    }

    private fun hideSuggestion() = with(byDemandBinding) {
        attachToHostSuggestion.isVisible = false
        // Clearing the listener keeps a recycled holder from dispatching for a previous item.
        attachToHostSuggestion.setOnClickListener(null)
    }

    private fun showAgeLabel() {
        containerBinding.ageLabel.isVisible = true
        containerBinding.ageLabel.text = itemView.context.getString(R.string.railway_passenger_under_five_years)
    }

    private fun hideAgeLabel() {
        containerBinding.ageLabel.isVisible = false
    }

    override fun onBindPayloads(
        model: PassengerParamsSelectionAdapterItem,
        payloads: List<AdapterPayload>
    ) {
        bindItem(model)
    }
}
