package app.navigation

import io.reactivex.rxjava3.core.Observable

interface TabsProvider {

    fun observeState(): Observable<TabsState>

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
