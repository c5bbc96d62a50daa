/*
 * Declares a VipStatus getter and refreshPassengers(), which forwards to onRefreshPassengers().
 */
package app.checkout

import vip.VipStatus

abstract class PassengerHolder {

    abstract fun getPassengers(): VipStatus?

    protected abstract fun onRefreshPassengers()

    fun refreshPassengers() {
        onRefreshPassengers()
    }
}
