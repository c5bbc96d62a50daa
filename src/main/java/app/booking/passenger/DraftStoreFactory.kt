package app.booking.passenger

import app.bonus.store.BonusesStore

object DraftStoreFactory {

    /**
     * Creates a new bonuses store.
     */
    @JvmStatic
    fun createDraftStore(): BonusesStore {
        // Returns a new instance on every call; nothing is cached or shared.
        return BonusesStore()
    }
}
