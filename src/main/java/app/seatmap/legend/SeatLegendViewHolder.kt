/*
 * Binds the non-price legend rows by switching on the LegendItem variant. An Unselected row shows
 * only a divider. Unavailable shows a disabled swatch with its label, and Selected shows an
 * enabled, selected swatch with the item's initials. Each branch sets the visibility of every view
 * itself, so a reused holder keeps nothing from its last bind. All branches use the first swatch
 * drawable, mutated so that state changes do not spread to other users of it. Only Selected reads
 * an asset: it parses the theme's colour-scheme JSON on every bind to get the text colour.
 */
package app.seatmap.legend

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import app.resources2.AssetReader
import app.resources2.ResourceDensity
import app.resources2.createFromView
import app.result.LazyFactory
import app.ui.delegates.SimpleViewHolder
import app.ui.isLightMode
import com.google.gson.JsonParser
import ru.zenvinex.cyrovia.seatselection.R
import ru.zenvinex.cyrovia.seatselection.databinding.CyroviaSeatMapLegendRowNewBinding

internal class SeatLegendViewHolder(
    view: View,
) : SimpleViewHolder<LegendItem>(view), ResourceDensity by ResourceDensity.createFromView(view) {
    private val lazyBinding = LazyFactory.create { CyroviaSeatMapLegendRowNewBinding.bind(itemView) }

    private val binding: CyroviaSeatMapLegendRowNewBinding
        get() = lazyBinding.value

    override fun bind(item: LegendItem) {
        when (item) {
            LegendItem.Unselected -> bindSeatPreview()
            LegendItem.Unavailable -> bindUnavailable()
            is LegendItem.Selected -> bindSelected(item)
        }
    }

    private fun bindSeatPreview() {
        with(binding) {
            seatPreview.background = drawable(SeatLegendFactory.seatColors[0])?.mutate()
            seatPreview.isVisible = false
            title.isVisible = false
            price.isVisible = false
            divider.isVisible = true
        }
    }

    private fun bindUnavailable() {
        with(binding) {
            seatPreview.background = drawable(SeatLegendFactory.seatColors[0])?.mutate()
            // Enabled, selected and text are all reset here because a reused holder may still
            // carry the state and initials of an earlier Selected bind.
            seatPreview.isEnabled = false
            seatPreview.isSelected = false
            seatPreview.text = ""
            title.setText(R.string.seat_legend_unavailable)
            seatPreview.isVisible = true
            title.isVisible = true
            price.isVisible = false
            divider.isVisible = false
        }
    }

    private fun bindSelected(item: LegendItem.Selected) {
        with(binding) {
            seatPreview.background = drawable(SeatLegendFactory.seatColors[0])?.mutate()
            seatPreview.isEnabled = true
            seatPreview.isSelected = true
            seatPreview.text = item.initials
            title.setText(R.string.seat_legend_selected)
            seatPreview.isVisible = true
            title.isVisible = true

            // the active text colour comes from the colour-scheme asset of the current theme
            val rawString = AssetReader(context).readAsset(
                if (context.isLightMode()) SeatLegendFactory.AIRPLANE_SEAT_COLOR_SCHEME_LIGHT
                else SeatLegendFactory.AIRPLANE_SEAT_COLOR_SCHEME_DARK
            )
            // Takes textActive from the first object of the top-level JSON array. The asset must
            // be a non-empty array whose first element is an object, or these calls throw.
            val resultJson = JsonParser.parseString(rawString)
                .asJsonArray[0]
                .asJsonObject
                .getAsJsonPrimitive("textActive")?.asString

            seatPreview.setTextColor(Color.parseColor(resultJson))

            price.isVisible = false
            divider.isVisible = false
        }
    }
}
