/*
 * Collects the info and warning cards for one railway segment into a single Flowable.
 * getSegmentAlerts merges three items loaded by the injected mappers with three warning checks.
 * Each warning check is a Maybe that emits one card or completes empty. The checks read only the
 * segment's tariff and place selections, plus the total passenger count for the birthday case.
 */
package app.di.session

import app.railway.adapter.BirthdateAccompanyingTariffWarningCardAdapterItem
import app.railway.adapter.NonRefundableWarningCardAdapterItem
import app.railway.adapter.PupilTariffWarningCardAdapterItem
import app.railway.adapter.SegmentAdapterItem
import app.railway.epics.RailwayState
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import garvivia.GarviViaItem
import app.segment.PassengerSegment
import app.segment.SegmentSelection
import app.passenger.tariff.Birthday
import app.passenger.tariff.Pupil

class SegmentAlertsProvider(
    private val seatsPickerMapper: CarriageSeatsLoader,
    private val carriageUtilsMapper: SegmentProductsProvider,
    private val passengersStandardMapper: PassengerSeatsMapper
) {
    /**
     * Maybe.create defers the check until subscription, so the selection and state are read when
     * the merged stream is subscribed, not when this is called.
     */
    private fun createPassengerAlert(segmentSelection: SegmentSelection,
                                     state: RailwayState): Maybe<SegmentAdapterItem> {
        return Maybe.create {
            emitPassengerAlert(segmentSelection, state, it)
        }
    }

    /**
     * Emits the accompanying warning only when some tariff in the segment is Birthday and the
     * whole state has more than one passenger. For example, two passengers with one Birthday
     * tariff give the card, while a lone passenger with a Birthday tariff gives an empty result.
     */
    private fun emitPassengerAlert(
        segmentSelection: SegmentSelection,
        state: RailwayState,
        emitter: MaybeEmitter<SegmentAdapterItem>
    ) {
        val birthDayTariffs = segmentSelection.tariffSelections
            .tariffs
            .values
            .filterIsInstance<Birthday>()
        when {
            birthDayTariffs.isNotEmpty() && state.passengers.size > 1 ->
                emitter.onSuccess(
                    BirthdateAccompanyingTariffWarningCardAdapterItem(
                        segmentSelection.id
                    )
                )
            else -> emitter.onComplete()
        }
    }

    private fun createSeatAlert(segmentSelection: SegmentSelection): Maybe<SegmentAdapterItem> {
        return Maybe.create {
            emitSeatAlert(segmentSelection, it)
        }
    }

    /**
     * Emits the non-refundable warning once if at least one place has its nonRefundableDiscount
     * available. With no places, or none available, it completes empty.
     */
    private fun emitSeatAlert(segmentSelection: SegmentSelection,
                              emitter: MaybeEmitter<SegmentAdapterItem>
    ) {
        when {
            segmentSelection.tariffSelections.places.values.any {
                it.nonRefundableDiscount.isAvailable
            } -> emitter.onSuccess(
                    NonRefundableWarningCardAdapterItem(
                        segmentSelection.id
                    )
                )
            else -> emitter.onComplete()
        }
    }

    private fun createPassengerCheckAlert(segmentSelection: SegmentSelection): Maybe<SegmentAdapterItem> {
        return Maybe.create {
            emitPassengerCheckAlert(segmentSelection, it)
        }
    }

    /**
     * Emits the pupil warning once if any passenger in the segment has a Pupil tariff, otherwise
     * completes empty.
     */
    private fun emitPassengerCheckAlert(
        segmentSelection: SegmentSelection,
        emitter: MaybeEmitter<SegmentAdapterItem>
    ) {
        when {
            segmentSelection.tariffSelections.tariffs.entries.any { it.value is Pupil } ->
                emitter.onSuccess(
                    PupilTariffWarningCardAdapterItem(
                        segmentSelection.id
                    ))
            else -> emitter.onComplete()
        }
    }

    /**
     * The segment entry must exist and be a PassengerSegment, or the cast throws before any stream
     * is built. mergeArray subscribes to all six sources and forwards each card as its source
     * emits it. The three loader sources use onErrorComplete, so a failing loader just drops its
     * card. The warning sources have no such handler, so an exception inside them reaches the
     * subscriber as an error.
     */
    fun getSegmentAlerts(
        state: RailwayState,
        segmentSelection: SegmentSelection
    ): Flowable<GarviViaItem> {
        val passengerSegment = state.segments[segmentSelection.id] as PassengerSegment
        return Maybe.mergeArray(
            seatsPickerMapper.load(
                passengerSegment,
                segmentSelection,
                state.passengers
            ).onErrorComplete(),
            carriageUtilsMapper.getSegmentProducts(
                passengerSegment,
                state.products,
                segmentSelection
            ).onErrorComplete(),
            passengersStandardMapper.loadSegment(
                state,
                segmentSelection
            ).onErrorComplete(),
            createPassengerCheckAlert(segmentSelection),
            createPassengerAlert(segmentSelection, state),
            createSeatAlert(segmentSelection)
        )
    }
}
