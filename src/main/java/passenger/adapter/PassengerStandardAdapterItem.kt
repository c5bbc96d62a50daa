/*
 * Holds one passenger list row for a passenger with a place: segment, carriage, names, selection,
 * place texts, tariff and option flags, plus the bedding and non-refundable view states.
 */
package passenger.adapter

import app.carriage.CarriageId
import app.passenger.tariff.PassengerTariff
import text.UiText
import garvivia.BeddingState
import garvivia.DiscountState as NonRefundableState
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.SegmentId
import ui.adapter.delegate.AdapterItem

/**
 * placeTypeText, beddingViewState and nonRefundableViewState may be null; NonRefundableState is
 * garvivia's DiscountState imported under a different name.
 */
data class PassengerStandardAdapterItem(
    override val id: AdapterItem.AdapterItemIndex,
    override val groupColorRes: Int,
    val segmentId: SegmentId,
    val carriageId: CarriageId,
    val passengerIndex: PassengerIndex,
    val nameAndLastName: String,
    val middleName: String?,
    val isSelected: Boolean,
    val placeNumberText: UiText,
    val placeTypeText: UiText?,
    val tariff: PassengerTariff,
    val isAttachingToHostAvailable: Boolean,
    val isFreeChildTariffAllowed: Boolean,
    val isTariffSelectorEditable: Boolean,
    val beddingViewState: BeddingState?,
    val nonRefundableViewState: NonRefundableState?,
) : PassengerAdapterItem {

    /**
     * Data-class equality compares every field, so any change, such as toggling isSelected, makes
     * the row count as a different item.
     */
    override fun isSameItem(other: AdapterItem): Boolean = this == other
}
