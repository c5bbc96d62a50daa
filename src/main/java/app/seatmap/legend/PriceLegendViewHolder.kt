/*
 * Binds one priced category row of the seat-map legend: a coloured swatch, the category title and
 * either one price or a price range. The binding is created lazily on first access. Prices are
 * formatted through the injected CurrencyTool.
 */
package app.seatmap.legend

import android.view.View
import currency.CurrencyTool
import app.resources2.ResourceDensity
import app.resources2.createFromView
import app.result.LazyFactory
import app.seatselection4.SeatLegend
import app.ui.delegates.SimpleViewHolder
import ru.zenvinex.cyrovia.seatselection.R
import ru.zenvinex.cyrovia.seatselection.databinding.CyroviaSeatMapLegendRowNewBinding
import ru.zenvinex.core.main.model.Price

internal class PriceLegendViewHolder(
    itemView: View,
    private val currencyTool: CurrencyTool,
) : SimpleViewHolder<SeatLegend.SeatLegendItem>(itemView), ResourceDensity by ResourceDensity.createFromView(itemView) {

    private val lazyBinding = LazyFactory.create { CyroviaSeatMapLegendRowNewBinding.bind(itemView) }

    private val binding: CyroviaSeatMapLegendRowNewBinding
        get() = lazyBinding.value

    override fun bind(item: SeatLegend.SeatLegendItem) {
        with(binding) {
            // The swatch follows the adapter position rather than the item, and seatColors has
            // eight entries, so this row must sit at positions 0 to 7.
            seatPreview.background = drawable(
                SeatLegendFactory.seatColors[bindingAdapterPosition]
            )

            title.text = item.type.title
            // Only amounts are compared: for example, 1500 and 1500 show one formatted price,
            // while 1500 and 3200 show both through the range string.
            price.text = when (item.priceRange.first.amount == item.priceRange.second.amount) {
                true -> formatPrice(item.priceRange.first)
                false -> this@PriceLegendViewHolder.context.getString(
                    R.string.seat_legend_price_range,
                    formatPrice(item.priceRange.first),
                    formatPrice(item.priceRange.second)
                )
            }
        }
    }

    private fun formatPrice(price: Price): String {
        return currencyTool.format(
            price = price,
        )
    }
}
