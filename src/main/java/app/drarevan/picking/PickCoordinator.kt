/*
 * Tracks seat picks per target. Picking first clears the target's skipped mark and then asks the
 * seat selector to select the seat; skipping sets the mark and then deselects. A private cache
 * combines the selector's selected seats, the locally held skipped set and the store's targets
 * into one choice-per-target map. That map is replayed to late subscribers and shared while anyone
 * subscribes. Segment queries filter it to one segment.
 */
package app.drarevan.picking

import app.booking2.SeatSelector
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3
import app.journey.PickingTarget
import app.journey.SeatChoice
import app.journey.Product2 as SeatProduct
import app.journey.FlightSegment as Segment
import ru.zenvinex.core.main.utils.StateStore

class PickCoordinator(
    private val targetsStore: SeatSelectionStore,
    private val seatCartGateway: SeatSelector,
) {

    fun pickAll(pickSource: Single<Pair<PickingTarget, SeatProduct>>): Completable {
        return pickSource
            .flatMapCompletable { (target, product) -> pickTarget(target, product) }
    }

    fun picksForSegments(segmentIdSource: Observable<Segment.Id>): Observable<Map<PickingTarget, SeatChoice>> {
        // distinctUntilChanged skips resubscribing on a repeated id, and switchMap drops the old
        // segment's stream once a new id arrives.
        return segmentIdSource
            .distinctUntilChanged()
            .switchMap { segmentId -> pickCache.picksBySegment(segmentId) }
    }

    fun skipPicksForTargets(targetSource: Single<PickingTarget>): Completable {
        return targetSource
            .flatMapCompletable { target ->
                skipPickForTarget(target)
            }
    }

    private fun pickTarget(target: PickingTarget, product: SeatProduct): Completable {
        // concatArray subscribes to selectSeat only after the unskip completes; if selection then
        // fails, the target stays unskipped.
        return Completable.concatArray(
            pickCache.unskipTarget(target),
            seatCartGateway.selectSeat(
                target,
                product
            )
        )
    }

    private fun skipPickForTarget(target: PickingTarget): Completable {
        // The skip mark is set before deselecting, so the map shows Skipped even if deselectSeat
        // fails.
        return Completable.concatArray(
            pickCache.skipTarget(target),
            seatCartGateway.deselectSeat(target)
        )
    }

    private val pickCache = PickCache()

    private inner class PickCache {

        // Starts empty, so until skipTarget runs no target maps to Skipped; combineLatest emits
        // only after all three sources have emitted.
        private val skippedTargets = StateStore.create<Set<PickingTarget>>(emptySet())

        // Latest pick state of every target, shared between subscribers
        private val picksStream: Observable<Map<PickingTarget, SeatChoice>> =
            Observable.combineLatest(
                seatCartGateway.selectedSeats,
                skippedTargets.state,
                targetsStore.targets.toObservable(),
                Function3(::generatePickStates)
            )
                .replay(1)
                .refCount()

        fun skipTarget(target: PickingTarget): Completable {
            return skippedTargets.update { targets -> targets.plus(target) }
        }

        fun unskipTarget(target: PickingTarget): Completable {
            return skippedTargets.update { targets -> targets.minus(target) }
        }

        // A segment with no targets still yields an empty map on every upstream emission.
        fun picksBySegment(segmentId: Segment.Id): Observable<Map<PickingTarget, SeatChoice>> {
            return picksStream
                .map { picksBySegment ->
                    picksBySegment.filter { entry ->
                        entry.key.segmentId == segmentId
                    }
                }

        }

        private fun generatePickStates(
            pickedSeats: Map<PickingTarget, SeatProduct>,
            skippedTargets: Set<PickingTarget>,
            targets: List<PickingTarget>
        ): Map<PickingTarget, SeatChoice> {
            // Only listed targets appear, and a skip outranks a picked seat: targets [A,B,C],
            // picked {A:p,B:q}, skipped {B} gives A→SeatAssignment(p), B→Skipped, C→Empty.
            return targets.associateWith { target ->
                if (skippedTargets.contains(target)) {
                    SeatChoice.Skipped
                } else {
                    pickedSeats[target]
                        ?.let { SeatChoice.SeatAssignment(it) }
                        ?: SeatChoice.Empty
                }
            }
        }

    }

}
