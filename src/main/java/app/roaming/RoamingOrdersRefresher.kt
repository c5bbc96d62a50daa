/*
 * Declares a refresh flag that can be observed and a refresh trigger.
 */
package app.roaming

import io.reactivex.rxjava3.core.Observable

@app.result.GeneratedMarker
interface RoamingOrdersRefresher {

    fun observeRefreshNeeded(): Observable<Boolean>

    fun refreshRoamingOrders()
}
