/*
 * Binds a transport-place suggestion to a list row. Each bind creates a CydeFenBinder that sets
 * the click action and applies a fixed left margin. It then fills in the title, the carrier code
 * and the transport icon. The user's query is highlighted in the title and the code using the
 * primary colour.
 */
package place.suggest

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import suggestitems.SuggestItem
import app.ui.LocaleHelper
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import app.ui.delegates.BaseViewHolder
import ru.zenvinex.suggests.ui.databinding.CydeFenItemBinding
import travel.model.Location2 as Location
import app.resource.ids.ColorIds
import app.resource.ids.DimenIds
import app.resource.ids.IconIds
import app.delegates.Action2 as Action
import app.delegates.PlaceAction

internal class CydeFenViewHolder(
    view: View,
    dispatcher: (Action) -> Unit,
) : BaseViewHolder<SuggestItem, Action>(view, dispatcher) {

    private val spanColor = ForegroundColorSpan(
        ContextCompat.getColor(itemView.context, ColorIds.primaryColor)
    )
    private val leftMargin =
        itemView.context.resources
            .getDimensionPixelSize(DimenIds.mainDimen)

    private val ui by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        CydeFenItemBinding.bind(viewHolder.itemView)
    }

    override fun bind(item: SuggestItem) = CydeFenBinder(item).bind()

    private fun getLanguage(): String {
        return LocaleHelper.currentLocale().language
    }

    private inner class CydeFenBinder(private val item: SuggestItem) {

        fun bind() {
            val binding = ui
            val location = item.location()
            itemView.setOnClickListener { dispatchAction(PlaceAction(location)) }
            (itemView.layoutParams as RecyclerView.LayoutParams).let {
                it.leftMargin = leftMargin
                itemView.layoutParams = it
            }
            // Only TransportSegment locations can be rendered; any other location type throws
            // during bind.
            when (location) {
                is Location.TransportSegment -> binding.bindPlace(location)
                else -> throw IllegalStateException("Неизвестный тип геообъекта для рендеринга")
            }
        }

        private fun CydeFenItemBinding.bindPlace(place: Location.TransportSegment) {
            subtitle.visibility = View.GONE

            // Uses the translation for the current locale's language, falling back to the location
            // code when that entry is missing or blank. For example, with language "de" and no
            // "de" entry, the title shows the code.
            val city = place.translation[getLanguage()].takeUnless { it.isNullOrBlank() } ?: place.code.code
            title.text = formatText(city)

            code.text =
                when (place.carrierCodeType) {
                    Location.TransportSegment.CarrierCodeType.IATA -> formatText(place.code.code)
                    // RZD codes are hidden by showing empty text.
                    Location.TransportSegment.CarrierCodeType.RZD -> ""
                }

            typeIcon.visibility = View.VISIBLE
            val transportIconId =
                when (place.type) {
                    // UNKNOWN shares the airplane icon.
                    Location.TransportSegment.TransportType.UNKNOWN,
                    Location.TransportSegment.TransportType.AIRPLANE -> IconIds.airplane
                    Location.TransportSegment.TransportType.TRAIN ->
                        IconIds.train
                    Location.TransportSegment.TransportType.BUS ->
                        IconIds.bus
                }

            typeIcon.setImageResource(transportIconId)
        }

        private fun formatText(text: String): Spanned {
            return highlight(text, highlightText, spanColor)
        }

        /**
         * Read on each call from the item's request, so the highlight follows the query that
         * produced this suggestion.
         */
        private val highlightText: String get() = item.request.query
    }
}
