package app.navigation

data class TabsState(
    val isHotelTabAvailable: Boolean,
    val searchTabId: Int,
    val hotelsTabId: Int,
    val ordersTabId: Int,
    val chatTabId: Int,
    val profileTabId: Int
)
