/*
 * Builds the carriage-type picker popup item for one segment, lazily on subscription. It reads the
 * segment and its current selection from RailwayState and finds the price listed for the selected
 * carriage type. The label is the type name with the formatted price, or the name alone when no
 * price matches. The popup is enabled only when the segment offers more than one carriage type.
 */
package railway.segment

import app.carriage.CarriageType
import app.railway.epics.RailwayState
import app.resources.StringRes
import app.segment.PassengerSegment
import app.segment.SegmentSelection
import currency.CurrencyTool
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import accountlink.di.AccountLinkDependencies
import garvivia.PopupPickerGarviViaItem
import garvivia.PopupPickerType
import ru.zenvinex.core.main.model.SegmentId
import text.StringResource
import text.UiText

class CarriageTypePicker(
    private val currencyTool: CurrencyTool,
    private val railwayComponent: AccountLinkDependencies,
) {
    private fun emitCarriageTypes(
        railwayState: RailwayState,
        segmentId: SegmentId,
        emitter: MaybeEmitter<PopupPickerGarviViaItem>
    ) {
        // Both lookups are cast to non-null types: a missing entry or another subtype throws,
        // which Maybe.create turns into onError.
        val segmentSelection = railwayState.selections[segmentId] as SegmentSelection
        val segmentInfo = railwayState.segments[segmentId] as PassengerSegment

        val carriagePrices = segmentInfo.getVectorPrices()
        val segmentCarriageTypes = segmentInfo.carriagesByType.keys.toList()
        // For example, a segment with carriages of a single type gives size 1, so the selector is
        // shown disabled.
        val isSelectorPopupEnabled = segmentCarriageTypes.size > 1

        // Pairs are matched on their first element against the selected type, and the second
        // element is formatted as money. When no pair matches, priceWithCurrency stays null.
        val pricePair = carriagePrices.firstOrNull { it.first == segmentSelection.carriageType }
        val priceWithCurrency =
            pricePair?.let {
                currencyTool.format(pricePair.second)
            }

        emitter.onSuccess(
            PopupPickerGarviViaItem(
                title = UiText.resource(StringRes.carriageTypeTitle),
                selectedText = carriageTypeLabel(segmentSelection.carriageType, priceWithCurrency),
                segmentId = segmentId,
                type = PopupPickerType.CARRIAGE_TYPE_PICKER_POPUP,
                isSelectorPopupEnabled = isSelectorPopupEnabled
            )
        )
    }

    private fun carriageTypeLabel(carriageType: CarriageType, priceWithCurrency:String?): UiText {
        // The resolved type code is used as a string resource id in both branches.
        val typeName = railwayComponent.viewDependency.resolveTypeCode(carriageType)
        return priceWithCurrency?.let {
            UiText.resource(
                StringRes.carriageTypeWithPrice,
                StringResource.ofRes(typeName),
                StringResource.of(priceWithCurrency)
            )
        } ?: UiText.resource(typeName)
    }

    /**
     * The state is read only when a subscriber arrives, so a later subscription sees the
     * railwayState passed here, not newer state.
     */
    fun carriageTypes(segmentId: SegmentId, railwayState: RailwayState): Maybe<PopupPickerGarviViaItem> =
        Maybe.create { emitter ->
            emitCarriageTypes(railwayState, segmentId, emitter)
        }
}
