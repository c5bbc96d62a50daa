/*
 * Binds one carriage-type row and turns a tap on it into a CarTypeSelected event sent through the
 * dispatcher passed to the constructor.
 */
package itinerary.delegates

import android.view.View
import app.common.text.asString
import app.resources2.ResourceDensity
import app.resources2.createFromView
import app.results.items.CarType
import itinerary.events.FlightSelectionEvent
import ru.zenvinex.itinerary.android.databinding.ItineraryItemRailwayCarriageTypeBinding
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

internal class RailwayCarriageTypeViewHolder(root: View, dispatcher: (FlightSelectionEvent) -> Unit) :
    DelegateViewHolder<CarType, FlightSelectionEvent>(root, dispatcher),
    ResourceDensity by ResourceDensity.createFromView(root) {

    /**
     * Bound lazily from itemView on first access, so every later bind reuses the same binding.
     */
    private val binding by lazy { ItineraryItemRailwayCarriageTypeBinding.bind(itemView) }

    /**
     * Payloads are not read; each call rebinds every field. The description is hidden first and
     * shown only for a non-null subtitle, so a recycled row never keeps an old subtitle.
     */
    override fun onBindPayloads(item: CarType, payloads: List<AdapterPayload>) {
        with(binding) {
            carriageTypeTextView.text = root.resources.getString(item.titleRes)
            carriageTypeDescriptionTextView.visibility = View.GONE
            item.subtitle?.let {
                carriageTypeDescriptionTextView.visibility = View.VISIBLE
                carriageTypeDescriptionTextView.text = it.asString(root.context)
            }
            // The resolved string is both displayed and captured by the click listener, so the
            // event carries the text the row shows.
            val value = item.value.asString(root.context)
            carriageTypeValueTextView.text = value
            root.apply {
                isSelected = item.isSelected
                setOnClickListener { onItemClick(item, value, it) }
            }
        }
    }

    private fun onItemClick(item: CarType, value: String, view: View) {
        dispatcher(FlightSelectionEvent.CarTypeSelected(item.code, item.name, value, null))
    }
}
