/*
 * Snapshot of tab availability and ids; the ordinal getters map first to fifth onto search,
 * hotels, orders, chat and profile.
 */
package app.navigation

data class TabsState(
    val isHotelTabAvailable: Boolean,
    val searchTabId: Int,
    val hotelsTabId: Int,
    val ordersTabId: Int,
    val chatTabId: Int,
    val profileTabId: Int
) {
    fun getFirstTabId(): Int = searchTabId

    fun getSecondTabId(): Int = hotelsTabId

    fun getThirdTabId(): Int = ordersTabId

    fun getFourthTabId(): Int = chatTabId

    fun getFifthTabId(): Int = profileTabId
}
