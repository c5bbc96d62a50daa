/*
 * Presents one selected price subscription from a list and runs its unsubscribe and re-search
 * flows. Choosing an item copies its status into viewState. unsubscribe() opens a confirmation
 * screen, and its Boolean result goes to onUnsubscribeConfirmed. A confirmed result leads to
 * subscribeSelected, which deletes the subscription through the interactor and moves viewState
 * through Requested, then Received or Stored. Every action resolves the selected item's searchId
 * to a stored search request through searchIdHelper and quietly does nothing when the item, the id
 * or the request is null.
 */
package app.search.subscription

import app.fragment.ConditionalLiveData
import app.fragment.SelectedItemViewModel
import app.filters.SearchController
import app.filters.SearchSessionRepository
import app.locale.LocaleSettingSupplier
import app.locale2.Connectivity
import app.navigation.AppNavigator
import app.search.pricesubs.BraraRiaInteractor
import app.search.query.SearchOptions2
import app.locale.codes.LanguageCode
import app.flags.FeatureFlags
import price.subscription.BraraRiaListItem
import price.subscription.SubscriptionStatus
import subscriptions.analytics.SubscriptionAnalytics
import subscriptions.analytics.SubscriptionAnalytics.ConfirmAction
import subscriptions.analytics.SubscriptionAnalytics.SubscriptionSource
import subscriptions.analytics.SubscriptionAnalytics.UnsubscribeType
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class BraraRiaPresenter constructor(
    private val analytics: SubscriptionAnalytics,
    private val connectivityMonitor: Connectivity,
    private val braraRiaInteractor: BraraRiaInteractor,
    private val router: AppNavigator,
    private val searchIdHelper: SearchSessionRepository,
    private val searchSession: SearchController,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
) : SelectedItemViewModel<BraraRiaListItem>() {

    /**
     * Holds the selected item's status, or the temporary states set during the delete flow; it is
     * null when no item is selected.
     */
    val viewState: ConditionalLiveData<SubscriptionStatus?> = ConditionalLiveData(true)

    /**
     * Selecting an item, or clearing it with null, replaces viewState with that item's status, so
     * any pending state from a previous item is discarded.
     */
    override fun setSelectedItem(item: BraraRiaListItem?) {
        super.setSelectedItem(item)
        viewState.setValue(item?.status)
    }

    /**
     * Works only while connected; offline it restores Stored(true) and shows the internet dialog
     * instead. Requested(false) is published before the delete starts, so the UI shows a pending
     * state until the callback on the main thread sets the final state.
     */
    private fun subscribeSelected() {
        if (connectivityMonitor.isConnected) {
            selectedItem?.searchId?.also {
                viewState.setValue(SubscriptionStatus.Requested(false))
                add(
                    braraRiaInteractor.deleteBraraRia(it)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ onSubscribeSuccess() }, { onSubscribeError(it) })
                )
                // A new search for the stored request starts alongside the delete. Its result and
                // any error are ignored, and it is passed to add. The toggle is tracked only when a
                // request exists for the id.
                searchIdHelper.getSearchRequest(it)?.also { query ->
                    add(searchIdHelper.startSearch(query)
                        .subscribe({}, {}))
                    // Recorded with the PROFILE source and false, right after the search starts
                    // and without waiting for the delete to finish.
                    analytics.trackSubscriptionToggled(SubscriptionSource.PROFILE, query, false)
                }
            }
        } else {
            onInternetError()
        }
    }

    /**
     * Shares the Stored(true) state with the error path but also asks the router to show the
     * internet-required dialog.
     */
    private fun onInternetError() {
        viewState.setValue(SubscriptionStatus.Stored(true))
        router.action("DIALOG_INTERNET_REQUIRED")
    }

    /**
     * A failed delete returns the view to Stored(true) with no dialog, unlike the offline path.
     */
    private fun onSubscribeError(e: Throwable) {
        viewState.setValue(SubscriptionStatus.Stored(true))
    }

    /**
     * The unsubscribe confirmation is tracked before Received(false) is published;
     * trackAccountPage reads selectedItem at callback time, so it uses whichever item is selected
     * then.
     */
    private fun onSubscribeSuccess() {
        trackAccountPage()
        viewState.setValue(SubscriptionStatus.Received(false))
    }

    /**
     * The feature flag decides between pushing the results screen onto the stack and replacing the
     * current screen with it.
     */
    private fun openSearchResults() {
        if (FeatureFlags.isEnabled()) {
            router.navigateTo("SEARCH_RESULTS")
        } else {
            router.replaceScreenNoData("SEARCH_RESULTS")
        }
    }

    /**
     * Same lookup chain as the other tracking helpers: selected item, then searchId, then stored
     * request; nothing is tracked if any link is missing.
     */
    private fun trackSearchAction(action: ConfirmAction) {
        selectedItem?.searchId?.also {
            searchIdHelper.getSearchRequest(it)?.also { searchRequest ->
                analytics.trackConfirmationAction(
                    action,
                    SubscriptionSource.PROFILE,
                    searchRequest
                )
            }
        }
    }

    /**
     * Sends the search-limit event with the PROFILE source before the unsubscribe screen opens.
     */
    private fun trackProfileView() {
        selectedItem?.searchId?.also {
            searchIdHelper.getSearchRequest(it)?.also { searchRequest ->
                analytics.trackSearchLimitReached(searchRequest, SubscriptionSource.PROFILE)
            }
        }
    }

    /**
     * Records a confirmed unsubscribe of type ACCOUNT_PAGE; called only after a successful delete.
     */
    private fun trackAccountPage() {
        selectedItem?.searchId?.also {
            searchIdHelper.getSearchRequest(it)?.also { searchRequest ->
                analytics.trackUnsubscribeConfirmed(
                    UnsubscribeType.ACCOUNT_PAGE,
                    searchRequest
                )
            }
        }
    }

    /**
     * true tracks CANCEL and then starts the delete. false restores Stored(true), tracks the
     * paywall event and then STAY.
     */
    private fun onUnsubscribeConfirmed(confirmed: Boolean) {
        if (confirmed) {
            trackSearchAction(ConfirmAction.CANCEL)
            subscribeSelected()
        } else {
            viewState.setValue(SubscriptionStatus.Stored(true))
            analytics.trackPaywallShown()
            trackSearchAction(ConfirmAction.STAY)
        }
    }

    /**
     * Runs a localized search and then startSearch for the same request, because concatWith
     * subscribes to the second only after the first completes. The success callback opens the
     * results, and errors are ignored. The toggle event is sent at once, before either search
     * finishes.
     */
    fun subscribeToPriceSubscriptions() {
        selectedItem?.also {
            it.searchId?.let { searchId ->
                searchIdHelper.getSearchRequest(searchId)?.also { query ->
                    with(getLocalizationStateUseCase()) {
                        add(
                            searchSession.search(
                                query,
                                SearchOptions2(LanguageCode.of(language.code), currency, countryCode)
                            ).concatWith(searchIdHelper.startSearch(query))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    openSearchResults()
                                }, {}))
                    }

                    analytics.trackSubscriptionToggled(
                        SubscriptionSource.PRICE_SUBSCRIPTIONS,
                        query,
                        true
                    )
                }
            }
        }
    }

    fun onSearchQueryChanged() {
        selectedItem?.also {
            it.searchId?.let { searchId ->
                searchIdHelper.getSearchRequest(searchId)?.also { query ->
                    analytics.trackSearchQueryChanged(query)
                }
            }
        }
    }

    /**
     * The dialog-confirmed event is sent even when no item is selected. The navigation result is
     * cast to Boolean before it is handled.
     */
    fun unsubscribe() {
        analytics.trackDialogConfirmed()
        selectedItem?.also { braraRiaItem ->
            braraRiaItem.searchId?.let {
                trackProfileView()
                add(router.navigateToAsync<Any>("PRICE_SUBSCRIPTION_UNSUBSCRIBE")
                    .subscribe { t ->
                        onUnsubscribeConfirmed(t as Boolean)
                    })
            }
        }
    }

}
