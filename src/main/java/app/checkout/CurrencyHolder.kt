/*
 * Reads a PassengersGroup through getCurrency() and the currency property, both calling
 * loadCurrency() on every read; refreshCurrency() only forwards to onRefreshCurrency().
 */
package app.checkout

import passenger.PassengersGroup

abstract class CurrencyHolder {

    protected abstract fun loadCurrency(): PassengersGroup?

    protected abstract fun onRefreshCurrency()

    fun getCurrency(): PassengersGroup? {
        return loadCurrency()
    }

    val currency: PassengersGroup?
        @JvmName("currencyValue") get() = loadCurrency()

    fun refreshCurrency() {
        onRefreshCurrency()
    }
}
