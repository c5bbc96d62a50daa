/*
 * Turns a segment's compartment allocation parameters into up to four settings items, merged into
 * one Flowable by mapCompartments: a compartment-type picker, upper and lower place steppers and a
 * single-compartment switch. Each item comes from a private pair of methods. A wrapper defers the
 * work with Maybe.create, and an emit method either succeeds with one item or completes empty. No
 * state is kept between calls, and every subscription rebuilds the items from the passed params
 * and passenger count, so the two steppers cap each other against the same total.
 */
package seat.products

import allocation.CompartmentAllocationParams
import allocation.CompartmentType
import app.segment.ParameterizedSegmentSelection
import labels.getCompartmentGenderRes
import text.UiText
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import garvivia.PopupPickerGarviViaItem
import garvivia.PopupPickerType
import garvivia.GarviViaItem
import garvivia.StepperGarviViaItem
import garvivia.StepperType
import garvivia.SwitcherGarviViaItem
import garvivia.SwitcherType
import app.resources.StringRes
import ru.zenvinex.core.main.model.SegmentId

class CompartmentMapper {

    private fun pickerItem(
        id: SegmentId,
        params: CompartmentAllocationParams,
    ): Maybe<PopupPickerGarviViaItem> =
        Maybe.create { emitter: MaybeEmitter<PopupPickerGarviViaItem> ->
            emitPicker(params, id, emitter)
        }

    private fun emitPicker(
        params: CompartmentAllocationParams,
        id: SegmentId,
        emitter: MaybeEmitter<PopupPickerGarviViaItem>,
    ) {
        // A missing compartment type completes the Maybe empty, so the merged stream has no picker
        // rather than an error.
        val currentRes: CompartmentType? = params.compartmentType
        if (currentRes == null) {
            emitter.onComplete()
            return
        }
        // The picker is only enabled when there is more than one compartment type to choose from.
        val countOfTypes: Int = CompartmentType.entries.size
        // countOfTypes counts every declared CompartmentType entry, not anything taken from
        // params, so isSelectorPopupEnabled comes out the same for every segment.
        val emittable: PopupPickerGarviViaItem = PopupPickerGarviViaItem(
            title = UiText.Companion.fromResource(StringRes.compartmentTypeTitle),
            selectedText = UiText.Companion.fromResource(currentRes.getCompartmentGenderRes()),
            segmentId = id,
            type = PopupPickerType.COMPARTMENT_TYPE_PICKER_POPUP,
            isSelectorPopupEnabled = countOfTypes > 1,
        )
        emitter.onSuccess(emittable)
    }

    private fun lowerPlaces(
        id: SegmentId,
        params: CompartmentAllocationParams,
        passengersCount: Int,
    ): Maybe<StepperGarviViaItem> =
        Maybe.create { emitter: MaybeEmitter<StepperGarviViaItem> ->
            emitLowerPlaces(params, id, passengersCount, emitter)
        }

    private fun emitLowerPlaces(
        params: CompartmentAllocationParams,
        id: SegmentId,
        passengersCount: Int,
        emitter: MaybeEmitter<StepperGarviViaItem>,
    ) {
        // The lower stepper may go up to whatever the upper stepper leaves. With 4 passengers and
        // 1 upper place the max is 3, and once upper places reach the passenger count the max is
        // 0. Both steppers are disabled while single compartment is selected.
        emitter.onSuccess(
            StepperGarviViaItem(
                UiText.Companion.fromResource(StringRes.lowerPlacesTitle),
                params.lowerPlacesCount,
                id,
                !params.isSingleCompartment,
                passengersCount - params.upperPlacesCount,
                StepperType.COMPARTMENT_LOWER_PLACES_COUNT,
            ),
        )
    }

    private fun singleCompartment(
        id: SegmentId,
        params: CompartmentAllocationParams,
        passengersCount: Int,
    ): Maybe<SwitcherGarviViaItem> =
        Maybe.create { emitter: MaybeEmitter<SwitcherGarviViaItem> ->
            emitSingleCompartment(passengersCount, params, id, emitter)
        }


    private fun emitSingleCompartment(
        passengersCount: Int,
        params: CompartmentAllocationParams,
        id: SegmentId,
        emitter: MaybeEmitter<SwitcherGarviViaItem>,
    ) {
        // The switch only makes sense for more than one passenger.
        if (passengersCount <= 1) {
            // Completing without an item leaves the switch out for a single passenger while the
            // other items still emit.
            emitter.onComplete()
            return
        }
        val switcher: SwitcherGarviViaItem = SwitcherGarviViaItem(
            title = UiText.Companion.fromResource(StringRes.singleCompartmentTitle),
            isSelected = params.isSingleCompartment,
            segmentId = id,
            type = SwitcherType.SINGLE_COMPARTMENT,
        )
        emitter.onSuccess(switcher)
    }

    private fun upperPlaces(
        id: SegmentId,
        params: CompartmentAllocationParams,
        passengersCount: Int,
    ): Maybe<StepperGarviViaItem> =
        Maybe.create { emitter: MaybeEmitter<StepperGarviViaItem> ->
            emitUpperPlaces(params, id, passengersCount, emitter)
        }

    private fun emitUpperPlaces(
        params: CompartmentAllocationParams,
        id: SegmentId,
        passengersCount: Int,
        emitter: MaybeEmitter<StepperGarviViaItem>,
    ) {
        // This mirrors the lower stepper: with 4 passengers and 3 lower places, upper can go to 1.
        // The trailing type argument is positional after named ones, which Kotlin accepts because
        // it sits in its declared slot.
        emitter.onSuccess(
            StepperGarviViaItem(
                title = UiText.Companion.fromResource(StringRes.upperPlacesTitle),
                value = params.upperPlacesCount,
                segmentId = id,
                isEnabled = !params.isSingleCompartment,
                maxValue = passengersCount - params.lowerPlacesCount,
                StepperType.COMPARTMENT_UPPER_PLACES_COUNT,
            ),
        )
    }

    /**
     * Maybe.mergeArray subscribes to all four Maybes and flattens them into one Flowable, and
     * empty Maybes add nothing. The stream therefore holds two to four items: both steppers
     * always, the picker only with a compartment type, and the switch only above one passenger.
     */
    fun mapCompartments(
        id: SegmentId,
        params: CompartmentAllocationParams,
        passengersCount: Int,
    ): Flowable<GarviViaItem> = Maybe.mergeArray(
        pickerItem(id, params),
        upperPlaces(id, params, passengersCount),
        lowerPlaces(id, params, passengersCount),
        singleCompartment(id, params, passengersCount),
    )

}
