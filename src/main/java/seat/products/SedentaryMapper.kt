/*
 * Turns sedentary allocation parameters into up to three settings items, merged into one Flowable
 * by mapSedentary: aisle and window place steppers and a single-row switch. Each item is built
 * lazily inside Maybe.create when the merged stream is subscribed, and its emit method either
 * succeeds once or completes empty. The two steppers cap each other against the same passenger
 * count, and both are disabled while single row is selected.
 */
package seat.products

import allocation.SedentaryAllocationParams
import app.resources.StringRes
import text.UiText
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import garvivia.GarviViaItem
import garvivia.StepperGarviViaItem
import garvivia.StepperType
import garvivia.SwitcherGarviViaItem
import garvivia.SwitcherType
import ru.zenvinex.core.main.model.SegmentId

class SedentaryMapper {

    private fun aislePlaces(
        id: SegmentId,
        params: SedentaryAllocationParams,
        passengersCount: Int,
    ): Maybe<StepperGarviViaItem> =
        Maybe.create { emitter: MaybeEmitter<StepperGarviViaItem> ->
            emitAislePlaces(params, id, passengersCount, emitter)
        }

    private fun emitAislePlaces(
        params: SedentaryAllocationParams,
        id: SegmentId,
        passengersCount: Int,
        emitter: MaybeEmitter<StepperGarviViaItem>,
    ) {
        // The aisle maximum is what window places leave: 3 passengers and 2 window places give a
        // max of 1, and equal counts give 0.
        emitter.onSuccess(
            StepperGarviViaItem(
                title = UiText.Companion.fromResource(StringRes.aislePlacesTitle),
                value = params.aislePlacesCount,
                segmentId = id,
                isEnabled = !params.isSingleRow,
                maxValue = passengersCount - params.windowPlacesCount,
                type = StepperType.SEDENTARY_AISLE_PLACES_COUNT,
            ),
        )
    }

    private fun windowPlaces(
        id: SegmentId,
        params: SedentaryAllocationParams,
        passengersCount: Int,
    ): Maybe<StepperGarviViaItem> =
        Maybe.create { emitter: MaybeEmitter<StepperGarviViaItem> ->
            emitWindowPlaces(params, passengersCount, id, emitter)
        }

    private fun emitWindowPlaces(
        params: SedentaryAllocationParams,
        passengersCount: Int,
        id: SegmentId,
        emitter: MaybeEmitter<StepperGarviViaItem>,
    ) {
        // The same rule applies in reverse; for example, 5 passengers with 1 aisle place allow up
        // to 4 window places. maxValue is named here, while the trailing type argument stays
        // positional in its declared slot.
        emitter.onSuccess(
            StepperGarviViaItem(
                UiText.Companion.fromResource(StringRes.windowPlacesTitle),
                params.windowPlacesCount,
                id,
                !params.isSingleRow,
                maxValue = passengersCount - params.aislePlacesCount,
                StepperType.SEDENTARY_WINDOW_PLACES_COUNT,
            ),
        )
    }

    private fun singleSedentary(
        id: SegmentId,
        params: SedentaryAllocationParams,
        passengersCount: Int,
    ): Maybe<SwitcherGarviViaItem> =
        Maybe.create { emitter: MaybeEmitter<SwitcherGarviViaItem> ->
            emitSingleSedentary(passengersCount, params, id, emitter)
        }

    private fun emitSingleSedentary(
        passengersCount: Int,
        params: SedentaryAllocationParams,
        id: SegmentId,
        emitter: MaybeEmitter<SwitcherGarviViaItem>,
    ) {
        // The switch only makes sense for more than one passenger.
        if (passengersCount <= 1) {
            // One passenger or fewer ends this Maybe empty, so mapSedentary then yields only the
            // two steppers.
            emitter.onComplete()
            return
        }
        val switcher: SwitcherGarviViaItem = SwitcherGarviViaItem(
            title = UiText.Companion.fromResource(StringRes.singleSedentaryTitle),
            isSelected = params.isSingleRow,
            segmentId = id,
            type = SwitcherType.SINGLE_SEDENTARY,
        )
        emitter.onSuccess(switcher)
    }

    /**
     * Unlike the compartment mapping there is no type picker. The Flowable carries two items for a
     * single passenger and three otherwise.
     */
    fun mapSedentary(
        id: SegmentId,
        params: SedentaryAllocationParams,
        passengersCount: Int,
    ): Flowable<GarviViaItem> =
        Maybe.mergeArray(
            aislePlaces(id, params, passengersCount),
            windowPlaces(id, params, passengersCount),
            singleSedentary(id, params, passengersCount),
        )

}
