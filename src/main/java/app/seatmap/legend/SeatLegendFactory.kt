/*
 * Assembles the seat-map legend adapter from two row delegates that share one row layout. Priced
 * category items are drawn by PriceLegendViewHolder, and LegendItem entries by
 * SeatLegendViewHolder. The object also holds the swatch drawables and the colour-scheme asset
 * names that both holders read. The currency tool is fetched from its provider once, when the
 * adapter is created, and then shared by every price row that adapter builds.
 */
package app.seatmap.legend

import app.seatselection4.SeatLegend
import app.ui.delegates.CompositeItemsAdapter
import app.ui.delegates.FactoryItemDelegate
import android.view.View
import currency.CurrencyTool
import ru.zenvinex.cyrovia.seatselection.R

internal object SeatLegendFactory {
    const val AIRPLANE_SEAT_COLOR_SCHEME_DARK = "airplane_seat_color_scheme_dark.json"
    const val AIRPLANE_SEAT_COLOR_SCHEME_LIGHT = "airplane_seat_color_scheme_light.json"

    /**
     * PriceLegendViewHolder indexes this list by adapter position, while SeatLegendViewHolder
     * always uses index 0.
     */
    val seatColors = listOf(
        R.drawable.seat_color_1,
        R.drawable.seat_color_2,
        R.drawable.seat_color_3,
        R.drawable.seat_color_4,
        R.drawable.seat_color_5,
        R.drawable.seat_color_6,
        R.drawable.seat_color_7,
        R.drawable.seat_color_8,
    )

    fun createLegendAdapter(
        currencyToolProvider: () -> CurrencyTool
    ): CompositeItemsAdapter {
        val priceRowDelegate = createPriceRowDelegate(
            currencyTool = currencyToolProvider()
        )

        val legendRowDelegate = createLegendRowDelegate()

        return CompositeItemsAdapter(
            priceRowDelegate,
            legendRowDelegate,
        )
    }

    /**
     * This delegate and the price delegate use the same layout and differ only in their item class
     * and holder.
     */
    private fun createLegendRowDelegate(): FactoryItemDelegate<LegendItem, SeatLegendViewHolder> {
        return FactoryItemDelegate(
            itemClass = LegendItem::class.java,
            itemLayoutRes = R.layout.cyrovia_seat_map_legend_row_new,
            holderFactory = ::SeatLegendViewHolder,
        )
    }

    private fun createPriceRowDelegate(
        currencyTool: CurrencyTool
    ): FactoryItemDelegate<SeatLegend.SeatLegendItem, PriceLegendViewHolder> {
        return FactoryItemDelegate(
            itemClass = SeatLegend.SeatLegendItem::class.java,
            itemLayoutRes = R.layout.cyrovia_seat_map_legend_row_new,
        ) { view ->
            createPriceRow(
                currencyTool = currencyTool,
                view = view,
            )
        }
    }

    private fun createPriceRow(
        currencyTool: CurrencyTool,
        view: View
    ): PriceLegendViewHolder {
        return PriceLegendViewHolder(
            itemView = view,
            currencyTool = currencyTool,
        )
    }
}
