/*
 * Declares the app's navigation contract: plain and data-carrying screen moves, moves awaited as
 * Maybe results, search, order and account entry points, token setters, and generic keyed actions.
 * Result handling, permission requests and link opening come from the three inherited interfaces.
 * Two default methods build on the rest. openDialog calls action with no data. requestPermission
 * makes a one-element requestPermissions call and reduces the emitted list to one Boolean that is
 * true only when every entry is granted, so an empty list also yields true.
 */
package app.navigation

import java.io.Serializable

import io.reactivex.rxjava3.core.Maybe

interface AppNavigator : ResultNavigator, PermissionChecker, DeepLinkOpener {

    fun navigateTo(screenKey: String)

    fun <T> navigateToAsync(screenKey: String, data: Any? = null): Maybe<T>

    fun navigateToWithData(screenKey: String, data: Any?)

    fun popBackStack()

    fun navigateUp()

    fun replaceScreen(screenKey: String, data: Any?)

    fun replaceScreenNoData(screenKey: String)

    fun resultFlow(): Maybe<Int>

    fun finishFlow()

    fun closeAll()

    fun openSearchForm(
        searchVariantId: String,
        adults: Int,
        children: Int,
        infants: Int,
        languageCode: String,
        currency: String,
        country: String
    )

    fun openSearchResults(
        searchVariantId: String,
        passengersCount: Any,
        carriagesBySegment: Any,
        languageCode: String,
        currency: String,
        country: String
    )

    fun openWebLink(link: String)

    fun openSourceScreen(sourceScreen: String)

    fun openSource(source: String)
    fun openMain()
    fun clearSession()

    fun setAuthToken(token: String)

    fun setRefreshToken(token: String)

    fun toOrder(token: String, params: Map<String, *>? = null)

    fun openHome()

    fun openProfile()
    fun openOrders()

    /**
     * Generic keyed action; data defaults to null, which is how openDialog reaches it.
     */
    fun action(key: String, data: Any? = null)

    /**
     * Shows the dialog that [key] names, with no data and no answer awaited.
     */
    fun openDialog(key: String) = action(key)

    /**
     * Asks for one runtime permission; emits whether it was granted.
     */
    fun requestPermission(permission: String): Maybe<Boolean> =
        requestPermissions(arrayOf(permission)).map { results -> results.all { it.isGranted } }

    /**
     * Pairs an Int id with optional data; since it is Serializable, serializing it succeeds only
     * if data is serializable too.
     */
    data class ActionRequest(val id: Int, val data: Any? = null) : Serializable

}
