package app.baggage

import app.ancillary3.OfferPosition
import app.locale2.Identifiable
import com.kupi.R
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.sumOrNull
import ui.baggage2.BaggageItemStatus
import ui.baggage2.NotSpecifiedBaggageListViewItem

/**
 * Only items of type Progress add to the sum.
 */
fun List<Identifiable<*>>.totalProgressBaggagesPrice(): Price? {
    return filterIsInstance<BaggageItemStatus.Progress>()
        .map { it.price }
        .sumOrNull()
}

fun List<Identifiable<*>>.totalSelecedBaggagesPrice(): Price? {
    return filterIsInstance<NotSpecifiedBaggageListViewItem>()
        .flatMap { it.selectableBaggages }
        .filter { it.isSelected }
        .map { it.baggage.price }
        .sumOrNull()
}

/**
 * For example, passenger 2 of record 1 on trip 0 gives "2_1_0". The underscores keep indexes such
 * as 1,11 and 11,1 apart.
 */
fun OfferPosition.OfferPositionTarget.passengerCountKey(): String {
    return "${passengerIndex}_${recordIndex}_${tripIndex}"
}

/**
 * The colour of a total to pay: greyed out while there is nothing to pay, the plain text colour
 * otherwise.
 */
fun Price.priceColorRes(): Int = if (amount == 0L) R.color.disabled_text else R.color.default_text
