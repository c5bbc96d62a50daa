package app.drarevan.picking

import app.booking2.SeatSelector
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import functions.Function3
import app.journey.PickingTarget
import app.journey.SeatChoice
import model.SeatProduct
import model.Segment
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
        return Completable.concatArray(
            pickCache.unskipTarget(target),
            seatCartGateway.selectSeat(
                target,
                product
            )
        )
    }

    private fun skipPickForTarget(target: PickingTarget): Completable {
        return Completable.concatArray(
            pickCache.skipTarget(target),
            seatCartGateway.removeSeat(target)
        )
    }

    private val pickCache = PickCache()

    private inner class PickCache {

        private val skippedTargets = StateStore.create<Set<PickingTarget>>(emptySet())

        // Latest pick state of every target, shared between subscribers
        private val picksStream: Observable<Map<PickingTarget, SeatChoice>> =
            Observable.combineLatest(
                seatCartGateway.getSelectedSeats(),
                skippedTargets.state,
                targetsStore.targets.distinctUntilChanged(),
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
            return targets.associateWith { target ->
                if (skippedTargets.contains(target)) {
                    SeatChoice.Skipped
                } else {
                    pickedSeats[target]
                        ?.let { SeatChoice.SeatAssignment(it) }
                        ?: SeatChoice.NotPicked
                }
            }
        }

    }

}
