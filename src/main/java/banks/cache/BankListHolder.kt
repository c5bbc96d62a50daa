/*
 * Keeps a single in-memory list of bank apps that is read and replaced under a lock on the state
 * object. A fresh holder returns an empty list.
 */
package banks.cache

import banks.BankRepository
import payment2.BankAppInfo

/**
 * Cache holder for a bank's list
 */
class BankListHolder : BankRepository {
    private val store = BankListState()

    class BankListState {
        var banks: List<BankAppInfo> = emptyList()
    }

    override fun getBanks(): List<BankAppInfo> {
        synchronized(store) {
            return store.banks
        }
    }

    override fun setBanks(banks: List<BankAppInfo>) {
        synchronized(store) {
            store.banks = banks
        }
    }
}
