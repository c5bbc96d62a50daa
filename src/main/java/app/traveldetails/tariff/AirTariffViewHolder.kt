/*
 * Shows one tariff row. Binding sets the root view's state from the item and makes a tap report
 * that item's id through the callback given at construction.
 */
package app.traveldetails.tariff

import app.ui.delegates.LifecycleItemViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindingdelegate.LazyBindingProvider
import tariff.TariffId as NullSafeStrings
import ru.zenvinex.step1traveldetails.ui.R
import ru.zenvinex.step1traveldetails.ui.databinding.ItemAirTariffBinding
import app.travel2.AviaTariffState as TariffState
import app.ui.setThrottledClickListener

internal class AirTariffViewHolder(
	parent: ViewGroup,
	private val onClick: (NullSafeStrings) -> Unit
) : LifecycleItemViewHolder<TariffState>(parent, R.layout.item_air_tariff) {

	/**
	 * The binding to the item view is created lazily on first access, not in the constructor.
	 */
	private val ui by LazyBindingProvider { viewHolder: RecyclerView.ViewHolder ->
		ItemAirTariffBinding.bind(viewHolder.itemView)
	}

	override fun bind(item: TariffState) {
		super.bind(item)
		// The listener is set again on every bind, so a recycled row reports the id of its current
		// item.
		ui.root.setThrottledClickListener { onClick(item.id) }
		ui.root.setState(item)
	}
}
