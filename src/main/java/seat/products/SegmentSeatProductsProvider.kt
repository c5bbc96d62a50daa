/*
 * Builds the UI items for a segment's reserved-seat allocation settings: an allocation-type popup
 * picker plus top and bottom place-count steppers. seatProducts merges three Maybes into one
 * Flowable. The popup is emitted only for more than one passenger, while each stepper always emits
 * one item. Both steppers are editable only when the allocation type is NO_MATTER. Each stepper's
 * maximum is the passenger count minus the other stepper's current value, which keeps the two
 * counts within the passenger count.
 */
package seat.products

import allocation.PlaceAllocationType
import allocation.ReservedSeatAllocationParams
import labels.getCompartmentTypeRes
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import railway.R
import garvivia.PopupPickerGarviViaItem
import garvivia.PopupPickerType
import garvivia.GarviViaItem
import garvivia.StepperGarviViaItem
import garvivia.StepperType
import ru.zenvinex.core.main.model.SegmentId
import text.UiText

class SegmentSeatProductsProvider {

    fun seatProducts(
        id: SegmentId,
        params: ReservedSeatAllocationParams,
        passengersCount: Int
    ): Flowable<GarviViaItem> {
        // Each create body runs synchronously on subscription, so the merged Flowable yields the
        // popup, then upper, then lower, giving two or three items in all.
        return Maybe.mergeArray(
            popupAllocationSingle(id, params, passengersCount),
            upperPlacesSingle(id, params, passengersCount),
            lowerPlacesSingle(id, params, passengersCount)
        )
    }

    private fun popupAllocationSingle(id: SegmentId, params: ReservedSeatAllocationParams, passengersCount: Int) =
        Maybe.create<PopupPickerGarviViaItem> {
            emitPopupAllocation(passengersCount, params, id, it)
        }

    // The allocation picker is only offered when there is more than one passenger
    private fun emitPopupAllocation(
        passengersCount: Int,
        params: ReservedSeatAllocationParams,
        id: SegmentId,
        emitter: MaybeEmitter<PopupPickerGarviViaItem>
    ) {
        // With zero or one passenger the Maybe completes empty, so no picker item reaches the
        // merged stream.
        if (passengersCount <= 1) {
            emitter.onComplete()
        } else {
            val selected = UiText.fromResource(params.placeAllocationType.getCompartmentTypeRes())
            // This depends only on how many allocation types exist, not on this segment's params.
            val enabled = PlaceAllocationType.entries.size > 1

            emitter.onSuccess(
                PopupPickerGarviViaItem(
                    title = UiText.fromResource(R.string.seat_number_sticker_title),
                    selectedText = selected,
                    segmentId = id,
                    type = PopupPickerType.ALLOCATION_TYPE_ON_PARAMS_SCREEN_PICKER_POPUP,
                    isSelectorPopupEnabled = enabled
                )
            )
        }
    }

    private fun lowerPlacesSingle(id: SegmentId, params: ReservedSeatAllocationParams, passengersCount: Int) =
        Maybe.create<StepperGarviViaItem> {
            emitLowerPlaces(params, id, passengersCount, it)
        }

    private fun emitLowerPlaces(
        params: ReservedSeatAllocationParams,
        id: SegmentId,
        passengersCount: Int,
        emitter: MaybeEmitter<StepperGarviViaItem>
    ) {
        val count = params.lowerPlacesCount
        // If any specific allocation type is chosen, the stepper still shows the count but is
        // disabled.
        val enabled = params.placeAllocationType == PlaceAllocationType.NO_MATTER

        // Example: 4 passengers with 1 upper place gives a lower maximum of 3, and 4 upper places
        // gives 0.
        emitter.onSuccess(
            StepperGarviViaItem(
                title = UiText.fromResource(R.string.bottom),
                value = count,
                segmentId = id,
                isEnabled = enabled,
                maxValue = passengersCount - params.upperPlacesCount,
                type = StepperType.RESERVED_SEATS_LOWER_PLACES_COUNT
            )
        )
    }

    private fun upperPlacesSingle(id: SegmentId, params: ReservedSeatAllocationParams, passengersCount: Int) =
        Maybe.create<StepperGarviViaItem> {
            emitUpperPlaces(params, id, passengersCount, it)
        }

    private fun emitUpperPlaces(
        params: ReservedSeatAllocationParams,
        id: SegmentId,
        passengersCount: Int,
        emitter: MaybeEmitter<StepperGarviViaItem>
    ) {
        val count = params.upperPlacesCount
        val enabled = params.placeAllocationType == PlaceAllocationType.NO_MATTER

        // Mirrors the lower stepper: 3 passengers with 2 lower places leave an upper maximum of 1.
        emitter.onSuccess(
            StepperGarviViaItem(
                title = UiText.fromResource(R.string.top),
                value = count,
                segmentId = id,
                isEnabled = enabled,
                maxValue = passengersCount - params.lowerPlacesCount,
                type = StepperType.RESERVED_SEATS_UPPER_PLACES_COUNT
            )
        )
    }
}
