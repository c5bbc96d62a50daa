/*
 * Immutable state for a baggage view: a list of items, an optional total price, shared info and a
 * show-more flag.
 */
package ancillary

import app.ancillary3.BaggagesInfo
import app.locale2.Identifiable
import ru.zenvinex.core.main.model.Price

data class AncillaryBaggagesViewState(
    val isShowMoreVisible: Boolean,
    val baggages: List<Identifiable<*>>,
    val totalPrice: Price?,
    val info: BaggagesInfo,
)
