package app.roaming

@app.result.GeneratedMarker
interface RoamingOrdersRefresher {

    /**
     * Emits the flag kept in preferences and copied to AppConfigRepo.
     */
    fun observeRefreshNeeded(): qg.o_2<Boolean>

    fun refreshRoamingOrders()
}
