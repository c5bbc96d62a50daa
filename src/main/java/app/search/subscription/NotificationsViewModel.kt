/*
 * Loads the user's price subscriptions, turns their city codes into localized place names, and
 * publishes them as a Resource that moves from Loading to Empty, Success or Error. Loading starts
 * only through enableNotifications, which checks that notifications are on.
 * requestNotificationPermission reaches that path when permission is granted on API 33 and above,
 * and otherwise opens the notification settings screen. Removing an item and toggling the
 * favourite edit only the list in memory, and only when the current state is Success. The
 * favourite search id stored in favouriteBraraRiaRepo marks at most one list item as favourite.
 */
package app.search.subscription

import android.Manifest
import androidx.lifecycle.MutableLiveData
import app.fragment.BaseViewModel
import app.locale.LocaleSettingSupplier
import app.locale2.isRussianRubles
import app.vallanex.NotificationsInteractor
import app.navigation.AppNavigator
import app.search.pricesubs.BraraRiaInteractor
import app.subscription.BraraRiaItem
import app.ui.isAtLeast33
import language.Language
import outcome.Resource
import outcome.Resource.EmptyResource
import outcome.Resource.ErrorResource
import outcome.Resource.LoadingResource
import outcome.Resource.SuccessResource
import rail.routing.LocationCode
import ru.zenvinex.core.main.model.Permission
import placename.localizePlaceNames
import price.subscription.BraraRiaListItem
import subscriptions.analytics.SubscriptionAnalytics
import subscriptions.analytics.SubscriptionAnalytics.SubscriptionSource
import subscriptions.api.FavouriteSearch
import suggest.GeoSuggests
import travel.model.Location2
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Stores a [Resource] with a list of [BraraRiaListItem].
 * Fetches price subscriptions with [BraraRiaInteractor].
 *
 */

class NotificationsViewModel constructor(
    private val analytics: SubscriptionAnalytics,
    private val notificationsInteractor: NotificationsInteractor,
    private val braraRiaInteractor: BraraRiaInteractor,
    private val geoSuggests: GeoSuggests,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    private val router: AppNavigator,
    private val favouriteBraraRiaRepo: FavouriteSearch,
) : BaseViewModel() {

    /**
     * Has no value until the first load, and becomes LoadingResource as soon as a load starts.
     */
    private val subscriptionsLiveData: MutableLiveData<Resource<List<BraraRiaListItem>>> =
        MutableLiveData<Resource<List<BraraRiaListItem>>>()

    /**
     * Starts as false and changes only through setEditing.
     */
    private val notificationsEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Sends trackScreenClosed once, when each instance is created.
     */
    init {
        analytics.trackScreenClosed()
    }

    val subscriptionsState: MutableLiveData<Resource<List<BraraRiaListItem>>>
        get() = subscriptionsLiveData

    val notificationsEnabledState: MutableLiveData<Boolean>
        get() = notificationsEnabledLiveData

    /**
     * Returns the code of the current currency setting.
     */
    private fun getLanguageCode() = getLocalizationStateUseCase().currency.code

    /**
     * Returns the current language setting; its code is used to localize place names.
     */
    private fun getRegion() = getLocalizationStateUseCase().language


    /**
     * An empty list becomes EmptyResource rather than a Success with no items.
     */
    private fun toState(subscriptions: List<BraraRiaListItem>): Resource<List<BraraRiaListItem>> {
        return if (subscriptions.isEmpty()) EmptyResource else SuccessResource(subscriptions)
    }

    /**
     * The fetch and the place lookup run on the io scheduler, and results arrive on the main
     * thread. A failure in either step ends as ErrorResource.
     */
    private fun loadSubscriptions() {
        subscriptionsLiveData.value = LoadingResource
        add(braraRiaInteractor.getAllPriceSubscriptions()
            .flatMap {
                mapSubscriptions(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onSubscriptionsLoaded(it)
            }, {
                onSubscriptionsError(it)
            })
        )
    }

    /**
     * City codes go into a set so each place is requested once; for example, MOW→LED and LED→MOW
     * give two codes, not four. The set's iteration order is not fixed.
     */
    private fun mapSubscriptions(subscriptions: List<BraraRiaItem>) =
        HashSet<String>().run {
            for (subscription in subscriptions) {
                add(subscription.departureCityCode)
                add(subscription.arrivalCityCode)
            }
            geoSuggests.getPlacesByLocationCodes(toList().map { code -> LocationCode.from(code) })
                .map { places -> buildSubscriptionList(getRegion().code, subscriptions, places)
                }
        }

    private fun onSubscriptionsLoaded(list: List<BraraRiaListItem>) {
        subscriptionsLiveData.value = toState(list)
    }

    private fun onSubscriptionsError(e: Throwable) {
        subscriptionsLiveData.value = ErrorResource(e)
    }

    /**
     * The favourite id is read once per build, and an item is marked favourite when its searchId
     * equals it. localizePlaceNames returns a pair whose first value is the departure name and
     * whose second is the arrival name.
     */
    private fun buildSubscriptionList(
        lang: String,
        subscriptions: List<BraraRiaItem>,
        places: List<Location2>,
    ): List<BraraRiaListItem> {
        val favouriteSearchId = favouriteBraraRiaRepo.id
        return subscriptions.map { subscription ->
            val localizedNames =
                localizePlaceNames(lang, places, subscription)
            BraraRiaListItem(
                subscription.searchId,
                subscription.departureCityCode,
                localizedNames.first,
                subscription.arrivalCityCode,
                localizedNames.second,
                subscription.dateTo,
                subscription.dateBack,
                subscription.searchId == favouriteSearchId
            )
        }
    }

    /**
     * A denied permission leads to the settings screen, and a granted one goes straight to
     * enableNotifications.
     */
    private fun onPostNotificationsPermissionResult(isGranted: Boolean) {
        if (!isGranted) {
            openNotificationSettings()
        } else {
            enableNotifications()
        }
    }

    private fun openNotificationSettings() {
        router.navigateTo("TURN_ON_NOTIFICATIONS")
    }

    /**
     * Runs the action only when the language is RUSSIAN and the currency code passes
     * isRussianRubles; otherwise it pops the back stack.
     */
    fun runIfRussian(action: () -> Unit) {
        if (getRegion() == Language.RUSSIAN && getLanguageCode().isRussianRubles()) {
            action()
        } else {
            router.popBackStack()
        }
    }

    /**
     * Drops every item equal to the given one and sets the favourite flag again from the stored
     * id. Removing the last item gives EmptyResource. No interactor call happens here.
     */
    fun removeSubscription(subscription: BraraRiaListItem) {
        (subscriptionsLiveData.value as? SuccessResource<List<BraraRiaListItem>>)?.also { current ->
            val favouriteSearchId = favouriteBraraRiaRepo.id
            subscriptionsLiveData.value = toState(
                current.value.filter { listItem ->
                    listItem != subscription
                }
                    .map { listItem ->
                        if (listItem.searchId == favouriteSearchId) {
                            listItem.copy(isFavourite = true)
                        } else {
                            listItem
                        }
                    })
        }
    }

    /**
     * Tapping the favourite clears every flag and unmarks it in the repository. Tapping another
     * item sets the flag on that searchId alone, so at most one item stays favourite. The LiveData
     * changes before the repository does.
     */
    fun toggleSubscription(subscription: BraraRiaListItem) {
        (subscriptionsLiveData.value as? SuccessResource<List<BraraRiaListItem>>)?.also { current ->
            if (subscription.isFavourite) {
                subscriptionsLiveData.value = toState(current.value.map { listItem ->
                    listItem.copy(isFavourite = false)
                })
                favouriteBraraRiaRepo.unmarkFavourite()
            } else {
                subscriptionsLiveData.value = toState(current.value.map { listItem ->
                    listItem.copy(isFavourite = listItem.searchId == subscription.searchId)
                })
                favouriteBraraRiaRepo.markFavourite(subscription.searchId)
            }
        }
    }

    /**
     * When notifications are off, an ErrorResource holding
     * IllegalStateException("NOTIFICATIONS_NOT_AVAILABLE") is published and no load starts.
     */
    fun enableNotifications() {
        if (notificationsInteractor.isNotificationsEnabled) {
            loadSubscriptions()
        } else {
            subscriptionsLiveData.value = ErrorResource(
                IllegalStateException("NOTIFICATIONS_NOT_AVAILABLE")
            )
        }
    }

    fun onManageClicked() {
        analytics.trackPriceSubscriptionsOpened()
        router.clearSession()
    }

    fun onNotificationsSettingsClicked() {
        analytics.trackSubscriptionListEmpty()
    }

    fun setEditing(isEditing: Boolean) {
        notificationsEnabledLiveData.value = isEditing
    }

    /**
     * From API 33, POST_NOTIFICATIONS is requested, and the result counts as granted only if every
     * returned permission is granted. Below 33, the settings screen opens directly. The analytics
     * call always sends true, right after the request starts.
     */
    fun requestNotificationPermission() {
        if (isAtLeast33) {
            add(router.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS)).map { it.all(Permission::isGranted) }
                .subscribe(::onPostNotificationsPermissionResult))
        } else {
            openNotificationSettings()
        }
        analytics.trackNotificationPermission(SubscriptionSource.PRICE_SUBSCRIPTIONS, true)
    }

}
