/*
 * Holds the latest bonus figures and the amount chosen for spending, behind a state stream. Each
 * update method writes its fields before emitting the matching BonusState, so subscribers that
 * read the fields on a signal see the new values.
 */
package app.bonus.store

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable

class BonusesStore {

    /**
     * A PublishSubject replays nothing, so subscribers see only signals emitted after they
     * subscribe.
     */
    private val stateSubject: PublishSubject<BonusState> = PublishSubject.create()
    val state: Observable<BonusState> = stateSubject

    var availableAmount = 0L
        private set

    var welcomeBonusAmount = 0L
        private set

    var ticketPercent = 0f
        private set

    var additionsPercent = 0f
        private set

    var crossaleMultiplier = 0
        private set

    /**
     * Set only by updateUsedBonusAmount, so reloading bonuses leaves the chosen amount as it was.
     */
    var bonusAmount = 0L
        private set

    /** The bonuses chosen to spend on the order, as the payment step reads them. */
    fun selectedBonuses(): Long = bonusAmount

    fun updateBonuses(
        availableAmount: Long,
        welcomeBonusAmount: Long,
        ticketPercent: Float,
        additionsPercent: Float,
        crossaleMultiplier: Int
    ) {
        this.availableAmount = availableAmount
        this.welcomeBonusAmount = welcomeBonusAmount
        this.ticketPercent = ticketPercent
        this.additionsPercent = additionsPercent
        this.crossaleMultiplier = crossaleMultiplier

        stateSubject.onNext(BonusState.LoadedBonuses)
    }

    fun updateUsedBonusAmount(bonusAmount: Long) {
        this.bonusAmount = bonusAmount
        stateSubject.onNext(BonusState.UpdateUsedBonusAmount)
    }
}
