/*
 * Holds the current tab layout in a BehaviorSubject derived from the app configuration, and
 * recomputes it when the configuration stream emits or the account signs in or out. Getters read
 * positions from the latest state, and observeState returns the subject itself to observers.
 */
package app.navigation6

import account.AccountView
import android.annotation.SuppressLint
import app.config5.AppConfigRepo
import app.config5.AppConfiguration
import app.navigation.TabsProvider
import app.navigation.TabsState
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

@SuppressLint("CheckResult")
class TabStateStore(
    account: AccountView,
    private val configRepo: AppConfigRepo,
) : TabsProvider {

    /**
     * createDefault seeds a value from the current config, which the !! in getState relies on.
     */
    private val stateSubject: BehaviorSubject<TabsState> = BehaviorSubject.createDefault(configRepo.currentConfig.mapToState())

    /**
     * Each getter reads the TabsState field that mapToState fills with its tab's position: search
     * 0 (chatTabId), hotels 1 or -1 (ordersTabId), orders (hotelsTabId), chat (searchTabId),
     * profile (profileTabId), in the bottom bar's order.
     */
    override fun getChatTabId(): Int =
        getState().searchTabId

    override fun getOrdersTabId(): Int =
        getState().hotelsTabId

    override fun getSearchTabId(): Int =
        getState().chatTabId

    override fun getHotelsTabId(): Int =
        getState().ordersTabId

    override fun getProfileTabId(): Int =
        getState().profileTabId

    override fun observeState() = stateSubject

    override fun getState(): TabsState = stateSubject.value!!

    init {
        configRepo.configStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { cfg ->
                val newSate = cfg.mapToState()
                // Config changes emit only when the mapped layout differs, while sign-in and
                // sign-out below emit without that check.
                if (getState() != newSate) {
                    stateSubject.onNext(newSate)
                }
            }

        val updateState = { stateSubject.onNext(configRepo.currentConfig.mapToState()) }
        account.subscribe(onSignedInSuccess = { updateState() }, onSignedOutSuccess = updateState)
    }

    private fun AppConfiguration.mapToState(): TabsState {
        // The config's default flag decides the layout. Enabled: chat 0, orders 1, hotels 2,
        // search 3, profile 4. Disabled: orders is -1 and the later positions shift down by one,
        // e.g. profile becomes 3.
        val hotelsEnabled = default
        return TabsState(
            isHotelTabAvailable = hotelsEnabled,
            chatTabId = 0,
            ordersTabId = if (hotelsEnabled) 1 else -1,
            searchTabId = if (hotelsEnabled) 3 else 2,
            hotelsTabId = if (hotelsEnabled) 2 else 1,
            profileTabId = if (hotelsEnabled) 4 else 3,
        )
    }
}
