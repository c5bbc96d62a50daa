/*
 * Binds one place-suggestion row. A fresh Renderer is built on each bind and reads the query and
 * country map from the item's request. It picks one of three layouts by the runtime type of the
 * suggested place: a place with details, a country, or a transport point. Every branch marks the
 * query text in the primary colour through highlight and sets the title, subtitle, code and icon,
 * so nothing from an earlier bind stays on screen.
 */
package place.suggest

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.locale.codes.CountryCode
import app.delegates.Action2
import app.delegates.PlaceAction
import app.resource.ids.ColorIds
import app.resource.ids.IconIds
import app.ui.LocaleHelper
import app.ui.delegates.BaseViewHolder
import bindingdelegate.LazyBindingProvider
import suggestitems.PlaceItem as CancelSeatsState
import rail.routing.LocationCode
import ru.zenvinex.suggests.ui.databinding.CydeFenItemBinding
import travel.model.Localized
import travel.model.Location2.LocationDetails
import travel.model.Location2.TransportSegment
import travel.model.Location2.TransportSegment.TransportType

class CydeFenViewHolder2(
    view: View,
    dispatcher: (Action2) -> Unit,
) : BaseViewHolder<CancelSeatsState, Action2>(view, dispatcher) {

    /**
     * The binding is created from itemView when ui is first read.
     */
    private val uiDelegate = LazyBindingProvider { CydeFenItemBinding.bind(it.itemView) }
    private val ui by uiDelegate
    /**
     * The colour is resolved once per holder, and the same span object is passed to every
     * highlight call.
     */
    private val highlightSpan = ForegroundColorSpan(
        ContextCompat.getColor(itemView.context, ColorIds.primaryColor)
    )

    override fun bind(item: CancelSeatsState) {
        Renderer(item).render()
    }

    /**
     * This is a getter, so the current locale's language is read again on every use.
     */
    private val lang get() = LocaleHelper.locale.language

    private inner class Renderer(
        private val item: CancelSeatsState,
    ) {
        private val countries: Map<CountryCode, Localized>
            get() = item.request.countries

        private val query: String
            get() = item.request.query

        private fun iconResFor(segment: TransportSegment): Int = when (segment.type) {
            TransportType.AIRPLANE -> IconIds.airplane
            TransportType.TRAIN -> IconIds.train
            TransportType.BUS -> IconIds.bus
            // UNKNOWN shares the airplane icon.
            TransportType.UNKNOWN -> IconIds.airplane
        }

        private fun formatHighlight(text: String): Spanned =
            highlight(text, query, highlightSpan)

        fun render() {
            val binding = ui
            val location = item.suggest.place
            // The listener is replaced on every bind, so a click sends the place from the latest
            // item.
            itemView.setOnClickListener { dispatchAction(PlaceAction(location)) }
            when (location) {
                is LocationDetails -> bindPlace(binding, location)
                is Localized -> bindCountry(binding, location)
                is TransportSegment -> bindCity(binding, location)
            }
        }

        private fun bindPlace(binding: CydeFenItemBinding, place: LocationDetails) {
            var nameToDisplay: String = place.name
            // If the request's countries map has an entry for the code built from the name, and
            // that entry has a translation for lang, the translation replaces the name.
            val localizedCountry: Localized? = countries[CountryCode.of(nameToDisplay)]
            if (localizedCountry != null) {
                val tr = localizedCountry.translation
                if (tr != null) {
                    tr.get(lang)
                        ?.let { nameToDisplay = it }
                }
            }

            // Becomes the title: the place's own translation for lang, or the raw city code if
            // there is none.
            val cityHintLazy = run {
                val translation = place.translation
                translation.get(lang)
                    ?: place.cityCode.code
            }

            var spannableName = formatHighlight(nameToDisplay)
            // Only when there is exactly one child is that child's city put first, so a child
            // "Paris" and name "Orly" give "Paris, Orly". With zero or several children only the
            // name is shown.
            if (item.suggest.children.size == 1) {
                val city = item.suggest.children.single()
                val cityTranslation = city.cityTranslation
                val cityString = cityTranslation.get(lang) ?: city.cityCode.code
                val spannableTownName = formatHighlight(cityString)
                val spannableCityName = SpannableStringBuilder().append(spannableTownName)
                    .append(", ")
                    .append(spannableName)
                spannableName = spannableCityName
            }
            binding.subtitle.text = spannableName
            // The code view stays visible even when its text is empty.
            binding.code.visibility = View.VISIBLE
            // Only codes of type IATAX are shown. Any other code leaves the view blank.
            binding.code.text = when {
                place.cityCode.hasType(LocationCode.CodeType.IATAX) -> formatHighlight(place.cityCode.code)
                else -> ""
            }
            binding.title.text = formatHighlight(cityHintLazy)

            binding.typeIcon.visibility = View.VISIBLE
            binding.typeIcon.setImageResource(IconIds.city)
        }

        private fun bindCountry(binding: CydeFenItemBinding, country: Localized) {
            val translation = country.translation
            // If there is no translation for lang, "N/A" is shown.
            val countryName = formatHighlight(translation.get(lang) ?: "N/A")

            // Countries show only a title. The subtitle is cleared, and the code and icon are
            // hidden.
            binding.subtitle.text = ""
            binding.code.visibility = View.GONE

            binding.title.text = countryName
            binding.typeIcon.visibility = View.GONE
        }

        private fun bindCity(binding: CydeFenItemBinding, place: TransportSegment) {
            var nameToDisplay: String = place.name
            val localizedCountry: Localized? = countries[CountryCode.of(nameToDisplay)]
            if (localizedCountry != null) {
                val tr = localizedCountry.translation
                if (tr != null) {
                    tr.get(lang)
                        ?.let { nameToDisplay = it }
                }
            }
            val cityHint = run {
                val cityTranslation = place.cityTranslation
                cityTranslation.get(lang)
                    ?: place.cityCode.code
            }
            binding.title.text = formatHighlight(cityHint)

            // If the place has no translation, this falls back to cityHint, which may be the bare
            // city code.
            val localizedString = run {
                place.translation.get(lang)
                    ?: cityHint
            }
            // Blank parts are dropped from the subtitle. For example, "Berlin Hbf" and "Germany"
            // give "Berlin Hbf, Germany". If only one part is non-blank it is shown alone, and if
            // both are blank the subtitle is empty.
            binding.subtitle.text = when {
                localizedString.isNotBlank() && nameToDisplay.isNotBlank() -> formatHighlight("$localizedString, $nameToDisplay")
                localizedString.isNotBlank() -> formatHighlight(localizedString)
                nameToDisplay.isNotBlank() -> formatHighlight(nameToDisplay)
                else -> ""
            }
            binding.code.visibility = View.VISIBLE
            binding.code.text = when {
                place.cityCode.hasType(LocationCode.CodeType.IATAX) -> formatHighlight(place.cityCode.code)
                else -> ""
            }
            binding.typeIcon.visibility = View.VISIBLE
            binding.typeIcon.setImageResource(iconResFor(place))
        }
    }
}
