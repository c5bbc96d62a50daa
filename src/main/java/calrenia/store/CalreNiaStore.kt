/*
 * Keeps the seat picker's state and turns user actions into ordered Completable chains that change
 * it. StateHolder merges four inputs into one shared State stream: the active target, the selected
 * seat, the saved picks mapped onto passengers and the unvalidated picks. Each public action
 * chains steps such as resetting the flow, saving the current target-seat pair, clearing the seat,
 * storing picks and moving the flow. Nothing runs until subscription, and a failing step stops the
 * rest.
 */
package calrenia.store

import app.journey.Passenger2
import app.journey.PickingTarget
import app.journey.Product2
import app.journey.SeatChoice
import app.drarevan.picking.FlowStore
import app.drarevan.picking.PickCoordinator
import app.drarevan.picking.SeatSelectionStore
import app.drarevan.picking.StateHolder as SubjectHolder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import seat.model.SeatNumber

/**
 * Combines the picking flow, the pick states and the seat products into the picker [State]
 * and exposes the actions that change it
 */
internal class CalreNiaStore(
    private val pickFlow: FlowStore,
    private val pickStatesStore: PickCoordinator,
    private val productsStore: SeatProductsProvider,
    private val targetsStore: SeatSelectionStore
) {

    /**
     * Must come before stateFlow, since Kotlin runs property initializers in declaration order.
     */
    private val holder = StateHolder()

    val stateFlow = holder.stateFlow

    /**
     * Each of these flags projects one property of pickFlow.state and emits whenever that state
     * emits.
     */
    val paymentAvailableFlow: Observable<Boolean> = pickFlow.state.map { it.isFinished }

    val seatSelectionLockedFlow: Observable<Boolean> = pickFlow.state.map { it.isOnStart }

    val seatReservedFlow: Observable<Boolean> = pickFlow.state.map { it.isSeatSelectionAvailable }

    val passengerSelectedFlow: Observable<Boolean> = pickFlow.state.map { it.isFreeSeatIncluded }

    val seatValidatedFlow: Observable<Boolean> = pickFlow.state.map { it.validationError }

    private fun savePickStates(): Completable {
        // pairFlow reads the State at subscription time, so what gets saved depends on where this
        // step sits in a chain. It fails when no seat is selected or assigned for the active
        // passenger.
        return pickStatesStore.pickAll(holder.pairFlow)
    }

    /**
     * Returns a [Single] of the product with the given [number]
     * among those available for the active target
     */
    private fun loadSeatsFor(number: SeatNumber): Single<Product2> {
        // Uses only the first active target. The Single fails when none of that target's products
        // has the number.
        return pickFlow.activeTargetStream.firstOrError()
            .flatMap(productsStore::getProductsForTarget)
            .map { list ->
                list.find { it.number == number } ?: error("No product with number: $number")
            }
    }

    private fun commitValidated(validated: Boolean): Completable {
        // The builders below pass whether the picks map is empty.
        return pickFlow.moveNext(validated)
    }

    private fun commitUnvalidated(validated: Boolean): Completable {
        return pickFlow.movePrevious(validated)
    }

    private fun selectSeatCompletable(number: SeatNumber): Completable {
        return holder.selectSeatsCompletable(
            seatSource = loadSeatsFor(number)
        )
    }

    private fun activeTargetCompletable(): Completable {
        return pickStatesStore.skipPicksForTargets(
            targetSource = pickFlow.activeTargetStream
                .firstOrError()
        )
    }

    private fun pickSeatCompletable(): Completable {
        return pickFlow.selectFreeSeat()
    }

    private fun clearCompletable(): Completable {
        return pickFlow.moveBack()
    }

    private fun passengerCompletable(passengerIndex: Int): Completable {
        return pickFlow.setPassengerIndex(passengerIndex)
    }

    private fun pickStatesCompletable(
        unvalidated: Map<Passenger2, SeatChoice>
    ): Completable {
        return holder.passengerPicksCompletable(unvalidated)
    }

    private fun baseCompletable(): Completable {
        // Resets the picking flow, then sets the unvalidated picks to None.
        return Completable.concatArray(
            pickFlow.reset(),
            holder.clearPassengerPicksCompletable()
        )
    }

    private fun emptyCompletable(): Completable {
        return holder.clearTargetCompletable()
    }

    fun buildValidatedCompletable(
        validated: Map<Passenger2, SeatChoice>
    ): Completable {
        // The seat is cleared before the new picks are stored, and the flow moves forward last.
        return Completable.concatArray(
            baseCompletable(),
            emptyCompletable(),
            pickStatesCompletable(validated),
            commitValidated(validated.isEmpty())
        )
    }

    fun buildUnvalidatedCompletable(
        validated: Map<Passenger2, SeatChoice>
    ): Completable {
        // Saving comes before emptyCompletable so pairFlow still sees the selected seat. Once the
        // seat is cleared, pairFlow would fall back to the passenger's assignment or fail.
        return Completable.concatArray(
            baseCompletable(),
            savePickStates(),
            emptyCompletable(),
            pickStatesCompletable(validated),
            commitUnvalidated(validated.isEmpty())
        )
    }

    fun seatSelectionCompletable(
        number: SeatNumber
    ): Completable {
        // Saving follows the seat update, so the saved pair holds the newly chosen product.
        return Completable.concatArray(
            baseCompletable(), selectSeatCompletable(number),
            savePickStates()
        )
    }

    fun validatedCompletable(
        validated: Map<Passenger2, SeatChoice>
    ): Completable {
        // Skips picks for the first active target instead of saving the current pair, then moves
        // the flow back.
        return Completable.concatArray(
            baseCompletable(),
            activeTargetCompletable(),
            emptyCompletable(),
            pickStatesCompletable(validated),
            commitUnvalidated(validated.isEmpty())
        )
    }

    fun completeSelection(): Completable {
        return Completable.concatArray(emptyCompletable(), pickSeatCompletable())
    }

    fun clearSelection(): Completable {
        return Completable.concatArray(emptyCompletable(), holder.clearPassengerPicksCompletable())
    }

    fun resetSelection(): Completable {
        return Completable.concatArray(emptyCompletable(), clearCompletable())
    }

    fun passengerSelectionCompletable(passengerIndex: Int): Completable {
        return Completable.concatArray(
            baseCompletable(),
            emptyCompletable(),
            passengerCompletable(passengerIndex)
        )
    }

    /**
     * unvalidatedPicks is empty rather than absent when the picks subject holds None.
     */
    data class State(
        val activeTarget: PickingTarget,
        val activeSelection: Product2?,
        val passengersPicks: Map<Passenger2, SeatChoice>,
        val unvalidatedPicks: Map<Passenger2, SeatChoice>
    ) {
        val activeIndex: Int
            get() = activeTarget.passengerIndex

        /**
         * Returns null when no picked passenger has the active index. With duplicates the first in
         * iteration order wins, and a null key finds no pick.
         */
        fun findPickByIndex(): Passenger2? {
            return passengersPicks.keys.firstOrNull { it.index == activeIndex }
        }
    }

    private inner class StateHolder {
        private val seatSubject =
            SubjectHolder<Product2>()

        private val passengerPicksSubject = PassengerPicksSubject()

        /**
         * Declared before init because stateFlow's initializer uses it. A mapping error ends this
         * stream, and stateFlow with it.
         */
        private val passengerPicksFlow = pickStatesStore.picksForSegments(pickFlow.progressStream)
            .flatMapSingle(this::mapToPassengers)

        val stateFlow: Observable<State>

        init {
            // Emits once all four sources have emitted, then on any change. replay(1).refCount()
            // shares one upstream subscription and gives late subscribers the last State.
            stateFlow = Observable.combineLatest(
                pickFlow.activeTargetStream,
                seatSubject.observable,
                passengerPicksFlow,
                passengerPicksSubject.valueObservable
            ) { activeTarget, (seat), passengersPicks, (unvalidatedPicks) ->
                State(
                    activeTarget = activeTarget,
                    activeSelection = seat,
                    passengersPicks = passengersPicks,
                    unvalidatedPicks = unvalidatedPicks.orEmpty()
                )
            }
                .replay(1)
                .refCount()
        }

        /**
         * Active target paired with its selected seat, falling back to the seat
         * picked for the passenger of the active target
         */
        val pairFlow = stateFlow.firstOrError()
            .map {
                val target = it.activeTarget
                val selection = it.activeSelection
                // For example, with no seat selected and active passenger index 1, the seat comes
                // from passenger 1's pick, but only if that pick is a SeatAssignment.
                val resolvedSelection = selection ?: run {
                    val choice = it.passengersPicks[it.findPickByIndex()]

                    (choice as? SeatChoice.SeatAssignment)
                        ?.seat
                        ?: error("No selected seat")
                }

                target to resolvedSelection
            }

        /**
         * Maps picks keyed by picking target onto the passengers
         * with the same index
         */
        private fun mapToPassengers(picks: Map<PickingTarget, SeatChoice>):

                Single<Map<Passenger2, SeatChoice>> {

            // Keys match by index only. first throws when a target index has no passenger, which
            // fails the Single, and two targets with the same index collapse into one entry.
            return targetsStore.passengers
                .map {
                    picks.mapKeys { entry ->
                        it.first { passenger -> passenger.index == entry.key.index }
                    }
                }
        }

        /**
         * Selects the seat emitted by [seatSource]
         */
        fun selectSeatsCompletable(
            seatSource: Single<Product2>
        ): Completable {
            // An error from seatSource leaves the current selection unchanged.
            return seatSource
                .flatMapCompletable(seatSubject::updateItem)
        }

        fun clearTargetCompletable(): Completable {
            return seatSubject.reset()
        }

        /**
         * Clears [passengerPicksSubject] value
         */
        fun clearPassengerPicksCompletable(): Completable {
            return passengerPicksSubject.clearPassengerPicksAction()
        }

        fun passengerPicksCompletable(
            unvalidatedPicks: Map<Passenger2, SeatChoice>
        ): Completable {
            return passengerPicksSubject.setPassengerPicksCompletable(unvalidatedPicks)
        }
    }
}
