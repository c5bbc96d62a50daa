/*
 * Supplies tab ids and an observable TabsState. Each extension property below returns one of the
 * getter methods, so callers can read tab ids with property syntax.
 */
package app.navigation

import io.reactivex.rxjava3.core.Observable

interface TabsProvider {

    fun observeState(): Observable<TabsState>

    fun getState(): TabsState

    fun getSearchTabId(): Int

    fun getHotelsTabId(): Int

    fun getOrdersTabId(): Int

    fun getChatTabId(): Int

    fun getProfileTabId(): Int

}

val TabsProvider.searchTabId: Int get() = getSearchTabId()

val TabsProvider.hotelsTabId: Int get() = getHotelsTabId()

val TabsProvider.ordersTabId: Int get() = getOrdersTabId()

val TabsProvider.chatTabId: Int get() = getSearchTabId()

val TabsProvider.profileTabId: Int get() = getProfileTabId()
