/*
 * Turns app-level navigation calls into router commands: screen keys with data, Action commands,
 * SwitchTab for positions from the injected TabsProvider, and permission and link commands. Calls
 * that expect an answer take a fresh id from one shared counter, register a result listener under
 * that id through requestInBackground, then send their command, and return a Maybe that succeeds
 * with the result or completes empty on null. Search and booking calls build destination objects
 * from plain strings and numbers before navigating to the same booking screen key.
 */
package app.navigation6

import analytics.Analytics
import app.callback.ResultCallback
import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import app.locale.codes.LanguageCode
import checkout.ThreeDependencyProduct as PassengersCount
import app.navigation.AppNavigator
import app.navigation.AppNavigator.ActionRequest
import app.navigation.TabsProvider
import app.navigation.hotelsTabId
import app.navigation.ordersTabId
import app.navigation.profileTabId
import app.navigation.searchTabId
import app.navigation.core.NavigationRouter
import app.search.model.Subvariant
import links.OpenLinkCommand
import permissions.PermissionRequest
import io.reactivex.rxjava3.core.Maybe
import ru.zenvinex.api.booking.model.PassengersCountJson
import ru.zenvinex.cicerone.commands.Action
import ru.zenvinex.core.main.model.ItinerarySegmentIndex
import ru.zenvinex.core.main.model.Permission
import ru.zenvinex.core.main.utils.AtomicCounter
import ru.zenvinex.core.main.utils.CounterSupplier
import ru.zenvinex.mainflow.MainFlowDestination.BookingDestination
import ru.zenvinex.mainflow.MainFlowDestination.BookingDestination.DeeplinkInfo
import ru.zenvinex.mainflow.MainFlowDestination.BookingDestination.DeeplinkInfo.TargetScreen
import ru.zenvinex.mainflow.MainFlowDestination.BookingDestination.FromSource
import ru.zenvinex.mainflow.MainFlowDestination.SearchDestination
import ru.zenvinex.navigation.AuthCommand
import ru.zenvinex.navigation.ClearStack
import ru.zenvinex.navigation.SwitchTab
import search.SearchVariantKey
import search.params.LocalizationOptions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

open class MainFlowNavigator(
    private val tabIdRepository: TabsProvider,
    analytics: Analytics,
) : NavigationRouter(analytics), AppNavigator {

    /**
     * Shared by every request path; each invocation yields the next value, narrowed to Int, so
     * concurrent requests wait on different result ids.
     */
    private val requestIdCounter: CounterSupplier = AtomicCounter()

    /**
     * Asks the authorization dialog through actionAsync with no data and keeps only a result of 0;
     * any other result, or null, makes the Maybe complete empty.
     */
    override fun resultFlow(): Maybe<Int> = actionAsync<Int>(NeedAuthorizeKey, null).filter { it == 0 }

    override fun popBackStack() {
        back()
    }

    override fun finishFlow() {
        sendCommand(AuthCommand(1))
    }

    override fun openMain() {
        // BaseTabNavigator reacts to ClearStack by clearing the tab navigator's stack.
        sendCommand(ClearStack())
    }

    override fun openSource(source: String) {
        navigateToWithData("SIGN_IN", source)
    }

    override fun openHome() {
        action("CHANGE_PASSWORD")
    }

    override fun openSourceScreen(sourceScreen: String) {
        action("CARE_SERVICE", sourceScreen)
    }

    override fun setAuthToken(token: String) {
        // Both token methods open the booking screen with the token, differing only in the target
        // step: STEP_2 here, STEP_1 in setRefreshToken.
        val deeplinkDest = DeeplinkInfo(TargetScreen.STEP_2, null, null)
        navigateToWithData("NEW_BOOKING", BookingDestination(token, deeplinkDest, null))
    }

    override fun setRefreshToken(token: String) {
        val deeplinkDst = DeeplinkInfo(TargetScreen.STEP_1, null, null)
        navigateToWithData("NEW_BOOKING", BookingDestination(token, deeplinkDst, null))
    }

    /**
     * This and the four tab openers below all go through openTabAt.
     */
    override fun clearSession() = openTabAt(tabIdRepository.searchTabId)

    override fun closeAll() {
        openTabAt(tabIdRepository.getChatTabId())
    }

    override fun navigateUp() {
        openTabAt(tabIdRepository.hotelsTabId)
    }

    override fun openProfile() {
        openTabAt(tabIdRepository.profileTabId)
    }

    override fun openOrders() {
        openTabAt(tabIdRepository.ordersTabId)
    }

    override fun hasResult(resultCode: Int?, result: Any?) = super.hasResult(resultCode, result)

    /**
     * Adapts the Kotlin lambda to the ResultCallback interface that setResultListener takes.
     */
    override fun observeResult(resultCode: Int?, listener: (Any?) -> Unit) {
        super.setResultListener(resultCode, object : ResultCallback {
            override fun onResult(resultData: Any?) = listener(resultData)
        })
    }

    override fun openLink(link: String) {
        sendCommand(OpenLinkCommand(link))
    }

    override fun hasPermission(permission: String): Maybe<Boolean> {
        // Requests one permission and reduces the list to a flag; all returns true on an empty
        // list, so an empty result counts as granted, while a null result completes the Maybe
        // empty.
        val requestId = requestIdCounter().toInt()
        val request = PermissionRequest(requestId, arrayOf(permission))
        return requestInBackground<List<Permission>>(requestId = requestId) {
            sendCommand(request)
        }.map { results -> results.all { it.isGranted } }
    }

    /**
     * Unlike hasPermission, returns the raw per-permission list.
     */
    override fun requestPermissions(permissions: Array<String>): Maybe<List<Permission>> {
        val requestId = requestIdCounter().toInt()
        val request = PermissionRequest(requestId, permissions)
        return requestInBackground(requestId = requestId) {
            sendCommand(request)
        }
    }

    override fun openWebLink(link: String) {
        navigateToWithData("URL", link)
    }

    override fun <T : Any?> navigateToAsync(screenKey: String, data: Any?): Maybe<T> {
        // The screen receives an ActionRequest carrying the new id next to the data, so the id the
        // listener waits on travels with the data.
        val request = newRequestParams(data)
        return requestInBackground(requestId = request.id) {
            navigateToWithData(screenKey, request)
        }
    }

    override fun <T : Any?> actionAsync(key: String, data: Any?): Maybe<T> {
        val request = newRequestParams(data)
        return requestInBackground(requestId = request.id) {
            action(key = key, request)
        }
    }

    /**
     * Here the caller builds the screen data from the id instead of receiving an ActionRequest
     * wrapper.
     */
    override fun <T : Any?> actionWithParams(key: String, screenParamProvider: (requestId: Int) -> Any?): Maybe<T> {
        val requestId = requestIdCounter().toInt()
        return requestInBackground(requestId = requestId) {
            action(key = key, screenParamProvider(requestId))
        }
    }

    override fun action(key: String, data: Any?) {
        super.sendCommand(Action(actionKey = key, data = data))
    }

    override fun openSearchForm(
        searchVariantId: String,
        adults: Int,
        children: Int,
        infants: Int,
        languageCode: String,
        currency: String,
        country: String
    ) {
        // Counts pass through PassengersCountJson and are copied field by field into
        // PassengersCount; children ages and carriages start empty, e.g. adults 2, children 1,
        // infants 0 give PassengersCount(2, 1, 0, []).
        val passengersCount = PassengersCountJson(
            adults = adults,
            children = children,
            infants = infants,
            childrenAges = emptyList(),
        )
        val options = LocalizationOptions(
            country = CountryCode(country),
            language = LanguageCode(languageCode),
            currency = CurrencyCode(currency),
        )
        val navData = SearchDestination(
            searchVariantId = SearchVariantKey(searchVariantId),
            localizationOptions = options,
            passengersCount = PassengersCount(
                adults = passengersCount.adults,
                children = passengersCount.children,
                infants = passengersCount.infants,
                childrenAges = passengersCount.childrenAges,
            ),
            carriagesBySegment = emptyMap(),
        )
        navigateToWithData("NEW_BOOKING", navData)
    }

    override fun openSearchResults(
        searchVariantId: String,
        passengersCount: Any,
        carriagesBySegment: Any,
        languageCode: String,
        currency: String,
        country: String
    ) {
        // The cast throws ClassCastException when passengersCount is not a PassengersCountJson,
        // while carriagesBySegment becomes an empty map when it is not a map.
        val searchPassengers = passengersCount as PassengersCountJson
        val searchCarriages = carriagesBySegment.toCarriageMap()
        val options = LocalizationOptions(
            country = CountryCode(country),
            language = LanguageCode(languageCode),
            currency = CurrencyCode(currency),
        )
        val navData = SearchDestination(
            searchVariantId = SearchVariantKey(searchVariantId),
            localizationOptions = options,
            passengersCount = PassengersCount(
                adults = searchPassengers.adults,
                children = searchPassengers.children,
                infants = searchPassengers.infants,
                childrenAges = searchPassengers.childrenAges,
            ),
            carriagesBySegment = searchCarriages,
        )
        navigateToWithData("NEW_BOOKING", navData)
    }

    override fun toOrder(token: String, params: Map<String, Any?>?) {
        // Safe casts make a missing key, a non-string value or null params all give null. Example:
        // PARAM_CAME_FROM = ORDER_LIST yields fromSource ORDERS and no deeplink info; DEEP_LINK
        // yields DeeplinkInfo targeting ORDER with the mapped source and reason, and no
        // fromSource.
        val deeplinkSource = params?.get("PARAM_DEEPLINK_SOURCE") as? String
        val deeplinkReason = params?.get("PARAM_OBLAVO_REASON") as? String
        val goToOrderFromDeepLink = params?.get("PARAM_CAME_FROM") as? String == "DEEP_LINK"

        val goToOrderFromOrdersList = params?.get("PARAM_CAME_FROM") as? String == "ORDER_LIST"

        val fromSource = when {
            goToOrderFromOrdersList -> FromSource.ORDERS
            else -> null
        }

        val deeplinkDst = if (goToOrderFromDeepLink) {
            DeeplinkInfo(
                targetScreen = TargetScreen.ORDER,
                deeplinkSource = deeplinkSource?.let { sourceOf(it) },
                oblavoReason = deeplinkReason?.let { regTypeOf(it) },
            )
        } else {
            null
        }
        navigateToWithData(
            "NEW_BOOKING",
            BookingDestination(
                token = token,
                deeplinkInfo = deeplinkDst,
                fromSource = fromSource
            ),
        )
    }

    /**
     * Drops -1, the position TabStateStore gives a disabled tab, without sending SwitchTab.
     */
    private fun openTabAt(tabIdx: Int) {
        if (tabIdx != -1) {
            sendCommand(SwitchTab(tabIdx))
        }
    }

    private fun newRequestParams(data: Any?) = ActionRequest(requestIdCounter().toInt(), data)

    /**
     * Any Map passes the cast whatever its key and value types, because generics are erased, so
     * mismatched entries fail only where they are read; a non-map gives an empty map.
     */
    private fun Any?.toCarriageMap(): Map<ItinerarySegmentIndex, Subvariant.SubvariantType> {
        if (this is Map<*, *>) @Suppress("UNCHECKED_CAST") return this as? Map<ItinerarySegmentIndex, Subvariant.SubvariantType> ?: emptyMap()
        return emptyMap()
    }

    /**
     * Registers the result listener under requestId before running requestAction, so a result
     * delivered while the action is still running is not missed. A null result completes without a
     * value. A non-null result is cast unchecked to T. The callback passed to emitter.setCancellable removes
     * the listener.
     */
    private fun <T> requestInBackground(requestId: Int, requestAction: () -> Unit): Maybe<T> = Maybe.create<T> { emitter ->
        observeResult(requestId) { result: Any? ->
            result?.let {
                @Suppress("UNCHECKED_CAST")
                emitter.onSuccess(result as T)
            }
                ?: run { emitter.onComplete() }
        }

        emitter.setCancellable { removeResultListener(requestId) }
        // Runs once per subscription, so each subscriber registers a listener and sends the
        // command again under the same id.
        requestAction()
    }.subscribeOn(AndroidSchedulers.mainThread())

    companion object {
        private const val NeedAuthorizeKey = "DIALOG_NEED_AUTHORIZE"
    }
}
