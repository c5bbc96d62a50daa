/*
 * Shows one tariff row in the scrolling list. It sets the root view's state from the item and
 * reports taps with the item's id and the row's position.
 */
package app.traveldetails.tariff

import app.ui.delegates.LifecycleItemViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindingdelegate.LazyBindingProvider
import tariff.TariffId as NullSafeStrings
import ru.zenvinex.step1traveldetails.ui.R
import ru.zenvinex.step1traveldetails.ui.databinding.ItemScrollingAirTariffBinding
import app.travel2.AviaTariffState as TariffState
import app.ui.setThrottledClickListener

internal class ScrollingAirTariffViewHolder(
    parent: ViewGroup,
    private val onClick: (NullSafeStrings, Int) -> Unit
) : LifecycleItemViewHolder<TariffState>(parent, R.layout.item_scrolling_air_tariff) {

    private val ui by LazyBindingProvider { viewHolder: RecyclerView.ViewHolder ->
        ItemScrollingAirTariffBinding.bind(viewHolder.itemView)
    }

    override fun bind(item: TariffState) {
        super.bind(item)
        // adapterPosition is read when the tap happens, not at bind time, so the reported position
        // follows later moves. RecyclerView gives NO_POSITION (-1) when the row has no current
        // adapter position.
        ui.root.setThrottledClickListener { onClick(item.id, adapterPosition) }
        ui.root.setState(item)
    }
}
