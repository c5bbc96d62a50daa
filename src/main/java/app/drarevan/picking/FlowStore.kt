/*
 * Drives a step-by-step seat picking flow across the targets of a booking's segments. The target
 * list comes from SeatSelectionStore.segmentInfos, and an initial State is built from it and
 * InitialParams. Only after that stream completes are stored states emitted, shared and replayed
 * to late subscribers. Each public mutator returns a Completable that applies one State transition
 * to the stored state, and the derived streams re-emit only when the active target or its segment
 * id changes.
 */
package app.drarevan.picking

import app.component.InitialParams
import app.journey.FlightSegment
import app.journey.PickingTarget
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.core.main.utils.StateStore

class FlowStore(
    targetsStore: SeatSelectionStore,
    private val initialParams: InitialParams
) {
    /**
     * The lambda runs at subscription time, so stateRelay, declared below, is already initialized
     * when set is called. Each list emitted by segmentInfos replaces the whole state and discards
     * earlier navigation.
     */
    private val targetsCompletable: Completable = targetsStore
        .segmentInfos
        .flatMapCompletable { allTargets ->
            val initialState = State.create(initialParams, allTargets)
            stateRelay.set { initialState }
        }

    private val stateRelay = StateStore.create<State>()

    /**
     * This stream loads the targets and sets the initial state before emitting states.
     */
    private val stateStream: Observable<State> = targetsCompletable
        .andThen(stateRelay.state)
        .replay(1)
        .refCount()

    /**
     * replay(1).refCount() lets all subscribers share one upstream subscription. Once every
     * subscriber has left, the next one subscribes upstream again and reloads the targets.
     */
    val state: Observable<State>
        get() = stateStream

    /**
     * Observe active seat pick target. See [PickingTarget] for details
     */
    val activeTargetStream: Observable<PickingTarget> = stateStream
        .map { it.activeTarget }
        .distinctUntilChanged()

    /**
     * Emits segment id of the active target
     */
    val progressStream: Observable<FlightSegment.Id> = stateStream
        .map { it.activeTarget.segmentId }
        .distinctUntilChanged()

    /**
     * Goes to the next target of another segment; if there is none, the flow finishes
     */
    fun moveNext(validated: Boolean): Completable = stateRelay.update { it.moveNext(validated) }

    fun movePrevious(validated: Boolean): Completable = stateRelay.update { it.movePrevious(validated) }

    fun moveBack(): Completable = stateRelay.update { it.moveBack() }

    /**
     * Only the passenger index changes, and it is not checked against targetsToAvailable. If the
     * resulting activeTarget matches no entry, indexOf returns -1 in later navigation.
     */
    fun setPassengerIndex(passengerIndex: Int): Completable = stateRelay.update {
        it.copy(activeTarget = it.activeTarget.copy(passengerIndex = passengerIndex))
    }

    /**
     * Activates the first target where seat pick is available.
     */
    fun selectFreeSeat(): Completable = stateRelay.update { it.selectFreeSeat() }

    /**
     * Clears validationError only; the position and the finished and start flags stay as they are.
     */
    fun reset(): Completable = stateRelay.update { it.copy(validationError = false) }

    /**
     * An immutable snapshot of the flow. Every transition returns a copy, and targetsToAvailable
     * keeps the order in which targets are visited.
     */
    data class State(
        val activeTarget: PickingTarget,
        val isFinished: Boolean,
        val isOnStart: Boolean,
        val isSeatSelectionAvailable: Boolean,
        val isFreeSeatIncluded: Boolean,
        val targetsToAvailable: List<SegmentInfo>,
        val validationError: Boolean
    ) {
        private val targetList get() = targetsToAvailable.map { it.pickingTarget }

        /**
         * Skips the active target and any later targets on the same segment. For example, with
         * [A/p0, A/p1, B/p0] and A/p0 active, this returns B/p0. If the active target is missing,
         * drop(0) searches from the start.
         */
        private fun findNextTarget() = targetList
            .drop(targetList.indexOf(activeTarget) + 1)
            .firstOrNull { it.segmentId != activeTarget.segmentId }

        /**
         * Returns the entry just before the active one, whatever its segment. A missing active
         * target gives take(0), so the result is null.
         */
        private fun findPreviousTarget() = targetList
            .take(targetList.indexOf(activeTarget).coerceAtLeast(0))
            .lastOrNull()

        /**
         * Never true once finished. A null target is allowed otherwise. A concrete target passes
         * when its segment or record number is exactly one above the active one, e.g. active
         * segment 2 and next segment 3.
         */
        private fun canMoveTo(nextTarget: PickingTarget?): Boolean {
            return !isFinished && (nextTarget == null
                || nextTarget.segmentId.segment == activeTarget.segmentId.segment + 1
                || nextTarget.segmentId.record == activeTarget.segmentId.record + 1)
        }

        /**
         * Counts passenger-0 targets whose segment id is at or before the active one. With active
         * B/p1 in [A/p0, A/p1, B/p0, B/p1], this gives 2.
         */
        fun countPassedTargets(): Int = targetList.count {
            it.segmentId <= activeTarget.segmentId && it.passengerIndex == 0
        }

        fun countAvailable(): Int = targetList.count { it.passengerIndex == 0 }

        /**
         * first throws NoSuchElementException when no target has drareVanAvailable set.
         * isFreeSeatIncluded is left unchanged.
         */
        fun selectFreeSeat(): State {
            val targetInfo = targetsToAvailable.first { it.drareVanAvailable }
            return copy(
                activeTarget = targetInfo.pickingTarget,
                isFinished = false,
                isOnStart = false,
                isSeatSelectionAvailable = true,
                validationError = false
            )
        }

        /**
         * When nothing follows, the flow finishes if the move is validated or already finished.
         * Otherwise it only flags an error.
         */
        fun moveNext(validated: Boolean): State {
            val nextTarget = findNextTarget()
            return when {
                nextTarget == null -> when {
                    validated || !canMoveTo(null) -> copy(isFinished = true, validationError = false)
                    else -> copy(validationError = true)
                }
                // An unvalidated move is refused only when canMoveTo accepts the target. The else
                // branch runs when validated or when canMoveTo rejects it.
                !validated && canMoveTo(nextTarget) -> copy(validationError = true)
                else -> {
                    val nextInfo = targetsToAvailable.first { it.pickingTarget == nextTarget }
                    copy(
                        activeTarget = nextTarget,
                        isSeatSelectionAvailable = nextInfo.drareVanAvailable,
                        validationError = false
                    )
                }
            }
        }

        /**
         * Mirrors moveNext, using the single preceding entry as the target.
         */
        fun movePrevious(validated: Boolean): State {
            val previousTarget = findPreviousTarget()
            return when {
                previousTarget == null -> when {
                    validated || !canMoveTo(null) -> copy(isFinished = true, validationError = false)
                    else -> copy(validationError = true)
                }
                !validated && canMoveTo(previousTarget) -> copy(validationError = true)
                else -> {
                    val targetInfo = targetsToAvailable.first { it.pickingTarget == previousTarget }
                    copy(
                        activeTarget = previousTarget,
                        isSeatSelectionAvailable = targetInfo.drareVanAvailable,
                        validationError = false
                    )
                }
            }
        }

        /**
         * Searches back from the active target for the last passenger-0 entry on a different
         * segment. If none exists, the target stays put and isOnStart is set, which the else
         * branch does not reset.
         */
        fun moveBack(): State {
            val prev = targetList
                .take(targetList.indexOf(activeTarget) + 1)
                .lastOrNull { it.segmentId != activeTarget.segmentId && it.passengerIndex == 0 }

            return when (prev) {
                null -> copy(isFinished = false, isOnStart = true)
                else -> {
                    val targetInfo = targetsToAvailable.first { it.pickingTarget == prev }
                    copy(activeTarget = prev, isFinished = false, isSeatSelectionAvailable = targetInfo.drareVanAvailable)
                }
            }
        }

        companion object {
            /**
             * first() throws on an empty allTargets, and also when openWithFreeSeats is set but no
             * entry has isFreeSeatsIncluded.
             */
            fun create(initialParams: InitialParams, allTargets: List<SegmentInfo>): State {
                val pickingTarget = when {
                    initialParams.target != null -> {
                        val targets = allTargets.map { it.pickingTarget }
                        // An explicit target that is not in the list falls back to the first
                        // target rather than failing.
                        if (targets.contains(initialParams.target)) initialParams.target
                        else allTargets.first().pickingTarget
                    }
                    initialParams.openWithFreeSeats -> allTargets.first { it.isFreeSeatsIncluded }.pickingTarget
                    else -> allTargets.first().pickingTarget
                }
                val segmentInfo = allTargets.first { it.pickingTarget == pickingTarget }

                return State(
                    activeTarget = pickingTarget,
                    isFinished = false,
                    isOnStart = false,
                    isSeatSelectionAvailable = segmentInfo.drareVanAvailable,
                    isFreeSeatIncluded = segmentInfo.isFreeSeatsIncluded,
                    targetsToAvailable = allTargets,
                    validationError = false
                )
            }
        }
    }
}
