/*
 * Signals the bonus store emits after loading bonuses or changing the used amount.
 */
package app.bonus.store

sealed interface BonusState {
    data object LoadedBonuses : BonusState

    data object UpdateUsedBonusAmount : BonusState
}
