/*
 * Drives a two-tab screen of actual and archived orders: for each category it combines the store's
 * order stream with a visibility subject and the push-subscription state, turns the result into
 * list items and exposes it as LiveData, alongside per-tab loading flags. loadCategory raises a
 * tab's flags and selects the category in the store; the store's category emissions lower them
 * again, and so does each non-empty list. Regaining connectivity reloads both categories. Clicks
 * route to order screens, the website, home or notification dialogs with analytics events, and the
 * store is closed on sign-out and when the view model is cleared.
 */
package orderlist

import android.net.Uri
import app.config5.AppConfigRepo
import app.fragment.BaseViewModel
import app.vallanex.NotificationsInteractor
import app.vallanex.PushNotificationSettingsInteractor
import app.navigation.AppNavigator
import account.AccountView
import archived.orders.KpbTabsUiState as TabsUiState
import orderitems.BookingItem
import orderitems.ExternalOrderItem
import orderitems.OrderItem
import orders2.OrderCategoryStore
import ordermodel.Order
import ordermodel.OrderChangesBanner
import ordermodel.OrderChangesItem
import tripmodel.TransportType
import ordersui.R
import ru.zenvinex.core.main.model.OrderCategory
import ru.zenvinex.core.main.model.OrderCategory.ACTUAL
import ru.zenvinex.core.main.model.OrderCategory.ARCHIVED
import environment.AppEnvironmentRepository
import analytics.OrderListAnalytics
import app.locale2.Connectivity
import app.locale2.Identifiable
import app.ui.toLiveData
import text.UiText
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class OrderListViewModel(
    private val account: AccountView,
    private val interactor: OrderCategoryStore,
    private val analytics: OrderListAnalytics,
    private val router: AppNavigator,
    private val connectivityMonitor: Connectivity,
    private val notificationInteractor: NotificationsInteractor,
    private val pushNotificationInteractor: PushNotificationSettingsInteractor,
    private val configRepo: AppConfigRepo,
    private val appEnvironmentRepository: AppEnvironmentRepository
) : BaseViewModel() {

    /**
     * Starting at true lets combineLatest in ordersFor emit as soon as orders and subscription
     * state arrive; loadMore only requests pages while the matching flag is true.
     */
    private val actualVisibleSubject = BehaviorSubject.createDefault(true)
    private val archivedVisibleSubject = BehaviorSubject.createDefault(true)
    /**
     * Both tabs start as loading; the flags are lowered by store emissions, by non-empty lists in
     * buildItems, or after the delay in scheduleRefresh.
     */
    val actualLoading = MutableLiveData(true)
    val archivedLoading = MutableLiveData(true)
    /**
     * Tab index 0 is the actual tab, matching the order of tabTitles; setPage replaces only the
     * index.
     */
    private val uiStateStore = MutableStateFlow(
        TabsUiState(
            selectedTabIndex = 0,
            headerTitle = UiText.fromResource(R.string.order_list_title),
            tabTitles = listOf(
                UiText.fromResource(R.string.order_list_tab_actual),
                UiText.fromResource(R.string.order_list_tab_archive)
            )
        )
    )
    val actualVisible: LiveData<Boolean>
    val archivedVisible: LiveData<Boolean>

    /**
     * Only the first error the store emits is exposed.
     */
    val errors = interactor.errors.firstElement()
    val actualOrders: LiveData<List<Identifiable<*>>>
    val archivedOrders: LiveData<List<Identifiable<*>>>

    val uiState: StateFlow<TabsUiState>
        get() = uiStateStore.asStateFlow()

    init {
        showNotificationDialog()

        actualVisible = actualVisibleSubject.toLiveData()
        archivedVisible = archivedVisibleSubject.toLiveData()

        // Each emitted category lowers only that category's loading flag.
        interactor.observeCategoryChanges()
            .doOnNext(::resetLoadingFlag)
            .subscribe()

        // A selected-category emission lowers the loading flag and also sets the category's
        // visible flag to false, which stops loadMore from paging it.
        interactor.observeSelectedCategory()
            .doOnNext(::resetLoadingState)
            .subscribe()

        // Only the actual list goes through loadOrders, so the orders-with-changes analytics event
        // is sent for actual orders only.
        actualOrders = loadOrders(ordersFor(ACTUAL)).toLiveData()
        archivedOrders = ordersFor(ARCHIVED).toLiveData()

        // When already connected one emission is skipped, so refreshOnConnect reacts only to later
        // values; a true value reloads both categories on the main thread.
        connectivityMonitor.connectedFlow
            .skip(if (connectivityMonitor.isConnected) 1L else 0L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::refreshOnConnect)
            .also { add(it) }

        addNotificationsDialog()
    }

    private fun resetLoadingFlag(category: OrderCategory?) {
        when (category) {
            ACTUAL -> actualLoading.postValue(false)
            ARCHIVED -> archivedLoading.postValue(false)
            // A null category is ignored.
            null -> Unit
        }
    }

    private fun resetLoadingState(category: OrderCategory?) {
        when (category) {
            ACTUAL -> {
                actualLoading.postValue(false)
                actualVisibleSubject.onNext(false)
            }

            ARCHIVED -> {
                archivedLoading.postValue(false)
                archivedVisibleSubject.onNext(false)
            }

            null -> Unit
        }
    }

    private fun refreshOnConnect(isConnected: Boolean) {
        if (isConnected) {
            loadAllCategories()
        }
    }

    /**
     * Used when offline: instead of loading, both loading flags are set to false after the delay,
     * 700 ms by default, on an IO thread, which is why updateLoading uses postValue.
     */
    private fun scheduleRefresh(milliseconds: Long = 700L) {
        Single.just(false)
            .delay(milliseconds, TimeUnit.MILLISECONDS)
            .doOnSuccess(::updateLoading)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    private fun updateLoading(loading: Boolean) {
        actualLoading.postValue(loading)
        archivedLoading.postValue(loading)
    }

    /**
     * combineLatest waits until the order stream, the category's visible subject and the
     * subscription state have each emitted, then pairs their latest values; distinctUntilChanged
     * drops a Triple equal to the previous one, so unchanged inputs do not rebuild the list.
     */
    private fun ordersFor(category: OrderCategory): Observable<List<Identifiable<*>>> =
        Observable.combineLatest(
            interactor.loadOrders(category),
            when (category) {
                ACTUAL -> actualVisibleSubject
                ARCHIVED -> archivedVisibleSubject
            },
            pushNotificationInteractor.getSubscribedState(),
            Function3<List<Order>, Boolean, Boolean, Triple<List<Order>, Boolean, Boolean>> { t1, t2, t3 ->
                Triple(t1, t2, t3)
            }
        )
            .distinctUntilChanged()
            .map { v -> buildItems(category, v) }

    private fun buildItems(category: OrderCategory, v: Triple<List<Order>, Boolean, Boolean>): List<Identifiable<*>> {
        // An empty order list yields no items at all, not even the notification item or banner,
        // and leaves the loading flag as it is.
        if (v.first.isEmpty()) return emptyList()
        when (category) {
            ACTUAL -> actualLoading.postValue(false)
            ARCHIVED -> archivedLoading.postValue(false)
        }
        val orderChanges = mutableListOf<Identifiable<*>>()
        // The notification item appears only on the actual tab, for signed-in users whose push
        // service is off; its enabled state is the third value, the subscription state.
        if (notificationInteractor.isSignedIn && !pushNotificationInteractor.isServiceEnabled && category == ACTUAL) {
            orderChanges.add(OrderChangesItem(isNotificationEnabled = v.third))
        }

        val isNewOrderChangesEnable = configRepo.currentConfig.isNewOrderChangesEnabled
        // With the config flag on and one of three actual orders having changes, the list gets the
        // optional notification item, then the banner, then three order items, five entries at
        // most; with the flag off no banner appears and no item is marked as changed.
        val isNewOrderChanges =
            isNewOrderChangesEnable && v.first.any { it.hasChanges }
        if (category == ACTUAL && isNewOrderChanges) {
            orderChanges.add(OrderChangesBanner())
        }
        orderChanges.addAll(
            v.first.map { booking -> booking.toItem(isNewOrderChangesEnable) }
        )
        return orderChanges
    }

    // Orders with a train segment open on the website unless the app supports them.
    private fun Order.toItem(isNewOrderChangesEnable: Boolean): Identifiable<String> {
        return if (
            segments.any { segment ->
                segment.transportTypes.any { it == TransportType.TRAIN }
            } && !configRepo.currentConfig.isTrainOrdersEnabled
        ) {
            // External items carry ticketInfo in place of the price and passengers that OrderItem
            // gets.
            ExternalOrderItem(
                id,
                title,
                dates,
                status,
                isPaid,
                isNewOrderChangesEnable && hasChanges,
                segments,
                ticketInfo,
                orderNumber,
                deadline,
                isArchived,
            )
        } else {
            OrderItem(
                id,
                title,
                dates,
                status,
                isPaid,
                isNewOrderChangesEnable && hasChanges,
                segments,
                price,
                passengers,
                orderNumber,
                deadline,
                isArchived,
            )
        }
    }

    /**
     * Takes only the first list of the source on an IO thread and reports on the main thread
     * whether any booking in it has changes; the source itself is returned unchanged for the
     * caller to subscribe to.
     */
    private fun loadOrders(source: Observable<List<Identifiable<*>>>): Observable<List<Identifiable<*>>> {
        add(source.firstElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list ->
                updateNotificationBanner(list)
            }
        )
        return source
    }

    private fun updateNotificationBanner(list: List<Identifiable<*>>) {
        analytics.trackOrdersWithChanges(
            list.any { it is BookingItem && it.hasChanges }
        )
    }

    private fun addNotificationsDialog() {
        // On sign-out the store is closed through CloseInteractorRef; the returned subscription is
        // added so it is released with the view model.
        add(account.subscribe(onSignedOutSuccess = CloseInteractorRef(interactor)))
    }

    private fun showNotificationDialog() {
        // Listens for the result of the request id that onSubscribeToNotifications navigates with;
        // a true result calls onLogout with the account token, and any result sets the subscribed
        // state back to false.
        router.observeResult(883794) { r ->
            if (r == true) {
                pushNotificationInteractor.onLogout(account.getToken())
            }
            pushNotificationInteractor.getSubscribedState().onNext(false)
        }
    }

    fun onSubscribeToNotifications() {
        // The subscribed state turns true before the dialog opens, so the list's notification item
        // shows as enabled until the dialog result resets it.
        pushNotificationInteractor.getSubscribedState().onNext(true)
        router.navigateToWithData("DIALOG_SUBSCRIBE_TO_NOTIFICATIONS", AppNavigator.ActionRequest(id = 883794))
    }

    fun onSearchClicked(fromCategory: OrderCategory) {
        if (fromCategory == ACTUAL) {
            analytics.trackClick("search")
        }

        router.openHome()
    }

    override fun onCleared() {
        super.onCleared()
        // Closes the store when the view model is discarded, besides the sign-out callback.
        interactor.close()
    }

    fun onItemClick(item: BookingItem) {
        // BookingItem subtypes other than these two are ignored, since this when is used as a
        // statement.
        when (item) {
            is OrderItem -> openOrder(item)

            is ExternalOrderItem -> openOrderUrl(item.id)
        }
    }

    private fun openOrder(item: OrderItem) {
        // Tells the order screen that it was opened from the order list.
        val cameFromInfo = mapOf("PARAM_CAME_FROM" to "ORDER_LIST")
        router.toOrder(item.id, cameFromInfo)
        analytics.trackClick("order")
    }

    private fun openOrderUrl(token: String) {
        val url = Uri.Builder()
            .scheme("https")
            .authority(appEnvironmentRepository.current().url)
            .path("user/orders")
            .appendPath(token)
            .toString()

        router.openWebLink(url)
    }

    fun onCategoryTabSelected(category: OrderCategory) {
        val analyticsKey = when (category) {
            ACTUAL -> "actual_orders"
            ARCHIVED -> "archive_orders"
        }
        analytics.trackClick(analyticsKey)
    }

    fun loadAllCategories() {
        // Loads every OrderCategory value in declaration order; when offline, each category
        // schedules its own delayed flag reset.
        for (category in OrderCategory.values()) {
            loadCategory(category)
        }
    }

    fun loadCategory(category: OrderCategory) {
        // Offline, the category is not selected in the store; only the delayed flag reset runs.
        if (!connectivityMonitor.isConnected) {
            scheduleRefresh()
            return
        }

        when (category) {
            ACTUAL -> {
                // Set directly through value, so this must run on the main thread; the flags are
                // lowered later when the store emits for the category.
                actualLoading.value = true
                actualVisibleSubject.onNext(true)
            }
            ARCHIVED -> {
                archivedLoading.value = true
                archivedVisibleSubject.onNext(true)
            }
        }

        // Selecting last means the observers in init see the flags already raised when the store
        // responds.
        interactor.selectCategory(category)
    }

    fun loadMore(startPosition: Int, category: OrderCategory) {
        when (category) {
            // startPosition goes to the store untouched; pages are requested only while the
            // category's visible flag is true, which loadCategory sets and a selected-category
            // emission clears.
            ACTUAL -> if (actualVisible.value == true) interactor.loadPage(startPosition, category)
            ARCHIVED -> if (archivedVisible.value == true) interactor.loadPage(startPosition, category)
        }
    }

    fun setPage(page: Int) {
        // copy keeps the header title and tab titles as they are.
        uiStateStore.value = uiStateStore.value.copy(selectedTabIndex = page)
    }

    fun showError(error: Throwable) {
        // Signs out, leaves the current screen, then opens the error dialog with the throwable as
        // its data.
        account.signOut()

        router.popBackStack()
        router.navigateToWithData(
            "DIALOG_ERROR",
            error
        )
    }
}

/**
 * Adapts OrderCategoryStore.close to the no-argument callback that account.subscribe takes for
 * sign-out.
 */
private class CloseInteractorRef(
    private val receiver: OrderCategoryStore
) : Function0<Unit> {
    override fun invoke() = receiver.close()
}
