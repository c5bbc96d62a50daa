package app.navigation

import qg.o_2

interface TabsProvider {

    fun observeState(): o_2<TabsState>

    /**
     * Reads the current value without subscribing, unlike observeState.
     */
    val state: TabsState

    fun getSearchTabId(): Int

    fun getHotelsTabId(): Int

    fun getOrdersTabId(): Int

    fun getChatTabId(): Int

    fun getProfileTabId(): Int

}
