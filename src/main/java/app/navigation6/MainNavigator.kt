/*
 * Routes navigation commands for the app's main tabbed screen: it watches the signed-in state and
 * the tab layout, then sends each command to the right handler. Handlers include auth changes,
 * screen keys, delegated commands, dispatch commands, or the base tab navigator. A screen key is
 * tried in a fixed order: the hide keys, then dialogs, then overlay fragments, then bottom sheets.
 * Overlay fragments go into one of three overlay controllers, and back presses close those
 * overlays before normal back navigation. The latest dialog or bottom sheet is held weakly so that
 * opening an overlay fragment can cancel it. A tab-state subscription runs from construction until
 * the activity's ON_DESTROY.
 */
package app.navigation6

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import account.AccountView
import account.passwordupdate.AuthParams
import account.passwordupdate.AuthScreenFragment
import account.passwordupdate.PasswordUpdateFragment
import analytics.Analytics
import archived.orders.AllOrdersFragment
import assistant3.AssistantFragment
import app.auth.presentation.AuthComposeFragment
import app.view.binding.BankCardComposeFragment
import app.view.binding.BankCardFragment
import app.bankcard.ui.BankCardListFragment
import bonus.history.BonusHistoryFragment
import bonus.howto.view.BonusHowToFragment
import app.bonus.main.BonusFragment
import booking.pdf.PdfData
import app.support.care.CareServiceFragment
import citizenship.CitizenSearchFragment
import citizenship.CitizenshipFragmentParams
import app.config5.AppConfigRepo
import app.deps5.MainDepsHolder
import app.dialog.ActivityIntentFactory
import app.dialog.BottomSheetFactory
import app.dialog.DialogFactory
import app.dispatch.CommandDispatcher
import app.dispatch.DispatchCommand
import app.hotels.HotelsSearchFragment
import app.hotels.calendar.HotelsCalendarFragment
import itinerary.ItineraryFragment
import app.legal.PopupResult
import app.legal.unwrapIfMatches
import app.logging.AppLogger
import app.telmero.TelmeRoActionArgs
import app.telmeRo.TelmeRoSaveRequest as TelmeRoActionState
import app.telmero.TelmeRoParams
import app.telmero.TelmeRoScreenFactory
import app.navcommand.DelegateCommand
import app.navdelegate.NavigatorDelegate
import app.navigation.AppNavigator
import app.navigation.CreditCardScreens
import app.navigation.TabsProvider
import app.navigation.TabsState
import app.notebook.NotebookFragment
import ru.zenvinex.itinerary.navigation.SmartScreenParams as CategoryItem
import ru.zenvinex.itinerary.navigation.ItineraryScreenParams as ItineraryParams
import fennonix.FennoNixFragment
import pdf.reader.PdfReaderFragment
import app.injection4.PersonalDataFragment
import app.nortanix.FennoRexScreenFactory
import pricemap.ui.PriceMapFragment
import brararia.ui.BraraRiaListFragment
import profile.ProfileFragment
import app.resources.RateAppFragmentFactory
import app.resources.RateAppDestination as ResourceScreenArgs
import app.resources3.DefaultScreen
import app.resources3.SearchResultsScreenArgs
import app.resources3.SearchScreenFactory
import app.rooms.PersonsAndRoomsFragment
import app.screen.Screen
import app.screen2.ScreenKey
import app.searchfeature.SearchFormFeatureApi
import searchform.SearchFormScreen as SearchFormArgs
import searchform.SearchFormScreenFactory
import app.injection6.SettingsFragment
import prirera.PrireRaFragment
import specialservice.view.SpecialServiceView
import suggest.SuggestFragmentFactory
import suggest.SuggestScreen
import app.travel.ui.TravelGroupSizeComposeFragment
import app.ui.dimens.OverlayController
import app.ui.showDialogIfActive
import app.vipstatus.VipStatusFragment
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.api.booking.model.AirlineJson
import ru.zenvinex.cicerone.commands.Action
import ru.zenvinex.cicerone.commands.Command
import ru.zenvinex.cicerone.commands.Forward
import ru.zenvinex.core.main.model.BookingToken
import ru.zenvinex.core.main.utils.toAnalyticsValue
import ru.zenvinex.navigation.AuthCommand
import ru.zenvinex.tools.browser.BrowserFragment
import io.reactivex.rxjava3.disposables.Disposable

import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Tab navigator for the main activity. It extends BaseTabNavigator, delegates NavigatorDelegate
 * and CommandDispatcher to instances built from the activity, and registers itself as a lifecycle
 * observer so it can drop its subscription on destroy.
 */
open class MainNavigator(
    val router: AppNavigator,
    activity: FragmentActivity,
    fragmentManager: FragmentManager,
    containerId: Int,
    savedInstance: Bundle?,
    appLog: AppLogger,
) : BaseTabNavigator(
    activity,
    fragmentManager,
    containerId,
    savedInstance,
    appLog
),
    NavigatorDelegate by NavigatorDelegate.create(activity),
    CommandDispatcher by CommandDispatcher.create(activity),
    LifecycleObserver {
    @Inject
    lateinit var appConfigurationRepo: AppConfigRepo
    @Inject
    lateinit var tabIdRepository: TabsProvider
    @Inject
    lateinit var supportChat: SpecialServiceView
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var account: AccountView
    @Inject
    lateinit var dialogFactoryFactory: DialogFactory.Factory
    /**
     * Built on first use, with router, from the injected factory. LazyThreadSafetyMode.NONE means
     * it must only be touched from one thread, and dialogFactoryFactory must be set before the
     * first dialog is requested.
     */
    private val dialogFactoryLazy by lazy(LazyThreadSafetyMode.NONE) { dialogFactoryFactory.create(router) }
    @Inject
    lateinit var bottomSheetFactoryFactory: BottomSheetFactory.Factory
    @Inject
    lateinit var configRepo: AppConfigRepo
    private val bottomSheetFactoryLazy by lazy(LazyThreadSafetyMode.NONE) { bottomSheetFactoryFactory.create(router) }
    /**
     * Overlay for the search form, made transparent at creation; showSearchForm fills it and
     * bringSearchFormToFront keeps it above the general popup.
     */
    val searchFormPopup = OverlayController(activity).also { it.setTransparent(true) }
    /**
     * General overlay used by showPopup for every overlay screen key without a dedicated
     * controller.
     */
    val popup = OverlayController(activity)
    /**
     * Overlay reserved for CHANGE_PASSWORD, INFORMATION_SMART and CARE_SERVICE; back() closes it
     * before the other two.
     */
    val overlayPopup = OverlayController(activity)
    private var disposable: Disposable? = null
    /**
     * Last tab layout seen; onTabStateChanged compares against it to map the selected tab to its
     * new id.
     */
    private var state: TabsState
    private var dialogRef: WeakReference<Dialog>? = null
    /**
     * Signed-in flag as last seen by this navigator; processCommand compares it with the account
     * to detect sign-ins or sign-outs that arrived without an AuthCommand.
     */
    private var authorized: Boolean
    override fun getProfileTabId(): Int = tabIdRepository.getProfileTabId()
    override fun getHotelsTabId(): Int = tabIdRepository.getHotelsTabId()
    override fun getChatTabId(): Int = tabIdRepository.getChatTabId()
    /**
     * Returns 0 while tabIdRepository has not been injected yet, instead of throwing the lateinit
     * access exception the other getters would throw.
     */
    override fun getSearchTabId(): Int = if (::tabIdRepository.isInitialized) tabIdRepository.getSearchTabId() else 0
    override fun getOrdersTabId(): Int = tabIdRepository.getOrdersTabId()
    override fun getState(): TabsState = tabIdRepository.getState()
    override fun observeState(): Observable<TabsState> = tabIdRepository.observeState()
    init {
        // Registration comes first; the reads after it need account and tabIdRepository to be set
        // by this point, or the lateinit access throws.
        MainDepsHolder.mainDeps.setNavigator(this)
        authorized = account.isSignedIn()
        state = getState()
        activity.lifecycle.addObserver(this)
        subscribeToTabState()
    }
    /**
     * Entry point for every command. Before dispatching, any change in sign-in state not announced
     * by an AuthCommand resets the search, current and (if enabled) hotels tabs, so stale
     * auth-dependent content is not shown.
     */
    override fun processCommand(command: Command) {
        // AuthCommand is excluded because handleAuthChange resets the tabs and updates authorized
        // itself.
        if (authorized != account.isSignedIn() && command !is AuthCommand) {
            authorized = account.isSignedIn()
            resetTabs(collectTabIds())
        }
        // The result of handleScreenKey is not used here; an Action whose key no handler accepts
        // is simply ignored.
        when (command) {
            is AuthCommand -> handleAuthChange(command.type)
            is Action -> handleScreenKey(command.key, command.data)
            is DelegateCommand -> dispatchLocalCommand(command, router)
            is DispatchCommand -> dispatchCommand(command)
            else -> super.processCommand(command)
        }
    }

    override fun onCommandApplied(command: Command?) {}

    override fun createActivityIntent(context: Context?, screenKey: String?, data: Any?): Intent? =
        ActivityIntentFactory.createIntent(activity, screenKey, data)

    override fun onActivityMissing(screenKey: String?, activityIntent: Intent?) {
        // Any screen key whose activity cannot be resolved ends in the same error dialog, shown
        // through the router as an ordinary screen key.
        router.navigateTo("DIALOG_UNEXISTING_ACTIVITY_ERROR")
    }

    /**
     * Tries handlers in order and stops at the first that accepts the key, so a key known to the
     * dialog path never reaches the overlay or bottom-sheet paths. The hide keys only close their
     * overlay if it is showing and return null.
     */
    private fun handleScreenKey(screenKey: String, data: Any?): Boolean? = when {
        screenKey == "HIDE_SEARCH_FORM" -> {
            if (searchFormPopup.shown()) searchFormPopup.hideOverlay()
            null
        }
        screenKey == "HIDE_POPUP" -> {
            if (popup.shown()) popup.hideOverlay()
            null
        }
        showDialogScreen(screenKey, data) -> true
        navigateToScreen(screenKey, data) -> true
        showBottomSheet(screenKey, data) -> true
        else -> null
    }

    // Type 0 means the user signed out, type 1 means the user signed in.
    private fun handleAuthChange(type: Int) {
        // Tabs are reset for every type, including values other than 0 and 1, which change nothing
        // else.
        resetTabs(collectTabIds())
        when (type) {
            0 -> {
                authorized = false
            }
            1 -> {
                // On sign-in, a user sitting on the chat tab is moved to the search tab.
                if (getCurrentTabId() == getChatTabId()) switchToTab(getSearchTabId())
                authorized = true
            }
        }
    }

     /**
      * Subclass screens from createCustomScreen win over the dialog factory. A Boolean result is
      * returned as is, so a subclass can claim a key (true) without showing anything. A Dialog is
      * remembered weakly and shown only if the activity allows it; any other result means the key
      * is not a dialog.
      */
     @Suppress("NestedBlockDepth")
     private fun showDialogScreen(screenKey: String, data: Any?): Boolean {
         val d = createCustomScreen(screenKey, data) ?: dialogFactoryLazy.createDialog(
             screenKey,
             data,
             activity
         )
         return when (d) {
             is Boolean -> d
             is Dialog -> {
                 dialogRef = WeakReference(d)
                 d.showDialogIfActive(activity)
                 true
             }
             else -> false
         }
     }

    /**
     * Lets subclasses supply a dialog, or a Boolean telling whether the screen key was handled,
     * before the default dialog factory is asked.
     * @param screenKey screen key
     * @param data any data
     */
    open fun createCustomScreen(screenKey: String, data: Any?): Any? = null

    /**
     * Fragment factory for tab screens. Some keys also change tabs first: MAIN_SEARCH_FRAGMENT and
     * HOTELS select and clear their tab before building a fresh root. SEARCH_RESULTS switches to
     * the search tab only when another tab is current. ORDER_LIST and PROFILE select their tab.
     * NEW_PASSWORD, SIGN_IN and CHAT, and ORDER_LIST when signed out, start an overlay flow and
     * return null. NEW_PASSWORD casts data to String and throws for any other type. Unknown keys
     * return null.
     */
    @Suppress("ComplexMethod", "CyclomaticComplexMethod", "LongMethod")
    override fun createFragment(screenKey: String, data: Any?): Fragment? = when (screenKey) {
        "MAIN_SEARCH_FRAGMENT" -> {
            setCurrentTab(getSearchTabId())
            clearTab(getSearchTabId())
            SearchFormFeatureApi.createFragment()
        }
        "SEARCH_RESULTS" -> {
            if (getCurrentTabId() != getSearchTabId()) switchToTab(getSearchTabId())
            SearchScreenFactory(appConfigurationRepo).createFragment(SearchResultsScreenArgs(data as String?))
        }
        "OPENSOURCE_LICENSE",
        "COUNTRIES_RULES",
        "REFUND_RULES",
        "LANDING" -> BrowserFragment.newInstanceFromData(data)
        "BONUSES" -> BonusFragment.newInstance()
        "SETTINGS" -> SettingsFragment()
        "PROFILE" -> {
            setCurrentTab(getProfileTabId())
            ProfileFragment()
        }
        "PERSONAL_DATA" -> PersonalDataFragment()
        "NOTEBOOK" -> NotebookFragment.newInstance(data)
        "NOTEBOOK_PASSENGER" ->
            FennoNixFragment.createFragment(data)
        "BANK_CARD_LIST" -> BankCardListFragment()
        "BANK_CARD" -> BankCardFragment.newInstance(data)
        "ADD_BANK_CARD" -> BankCardComposeFragment.newInstance((data as? AppNavigator.ActionRequest)?.let { CreditCardScreens.BankCard(it.id) })
        "VIEW_PDF" -> unwrapIfMatches(data as? PopupResult<PdfData>, false)
            ?.let { pdf -> PdfReaderFragment.newInstance(pdf) }
        "AUTH" -> AuthComposeFragment.newInstance()
        "NEW_PASSWORD" -> openNewPassword(data as String)
        "SIGN_IN" -> openAuthFlow(data)
        "CHAT" -> openSupportChat(data as String?)
        "MILE_CARD_EDIT" -> createTelmeRoScreen(data)
        "BONUS_EARN" -> BonusHowToFragment.newInstance()
        "BONUS_HISTORY" -> BonusHistoryFragment.newInstance()
         "ORDER_LIST" -> {
             if (account.isSignedIn()){
                 setCurrentTab(getOrdersTabId())
                 AllOrdersFragment.newInstance()
             } else openAuthFlow(ScreenKey.ORDER.key,"ORDER_LIST")
         }
        "PRICE_MAP" -> PriceMapFragment.newInstance(data)
        "HOTELS" -> {
            setCurrentTab(getHotelsTabId())
            clearTab(getHotelsTabId())
            HotelsSearchFragment.newInstance()
        }
        "VIP_STATUS" -> VipStatusFragment()
        "PRICE_SUBSCRIPTIONS" -> BraraRiaListFragment()
        "ASSISTANT_KUPI_GPT" -> AssistantFragment.newInstance()
        else -> null
    }

    /**
     * Builds an overlay fragment for the key; a null fragment means the key is not an overlay
     * screen. Any pending dialog or bottom sheet is cancelled before the fragment is placed, so
     * the two never stack.
     */
    private fun navigateToScreen(screenKey: String, data: Any?): Boolean =
        when (val fragment = createScreen(screenKey, data)) {
            null -> false
            else -> {
                dismissDialog()
                    when (screenKey) {
                        "CHANGE_PASSWORD",
                        "INFORMATION_SMART",
                        "CARE_SERVICE" -> showInPopup(overlayPopup, fragment)
                        "SHOW_SEARCH_FORM" -> showSearchForm(fragment)
                        else -> showPopup(fragment)
                    }
                true
            }
        }

    /**
     * Factory for overlay screens. Most typed builders return null when the payload has the wrong
     * type, so a bad payload makes navigateToScreen report the key as unhandled instead of
     * crashing. Unknown keys return null.
     */
    private fun createScreen(key: String, data: Any?): Fragment? = when (key) {
        "TRAVEL_GROUP_SIZE_SCREEN" -> TravelGroupSizeComposeFragment.newInstance()
        "AIRLINES" -> createAirlinesScreen(data)
        "SHOW_SEARCH_FORM" -> createSearchFormScreen(data)
        "PRICE_CALENDAR" -> FennoRexScreenFactory.createScreen(key, data)
        "SEARCH_RESULTS_FILTERS" -> SearchScreenFactory(appConfigurationRepo).createFragment(
            DefaultScreen
        )
        "RATE_APP" -> createRateAppScreen(data)
        "PERSONS_AND_ROOMS" -> PersonsAndRoomsFragment.newInstance(data)
        "HOTELS_CALENDAR" -> HotelsCalendarFragment.newInstance(data)
        "ITINERARY" -> (data as? ItineraryParams)
            ?.let { ItineraryFragment.newInstance(it, false) }
        "CARE_SERVICE" -> CareServiceFragment.newInstance(data)
        "SELECT_COUNTRY" -> createCountrySelectScreen(data)
        "CHANGE_PASSWORD" -> PasswordUpdateFragment.newInstance()
        "SUGGEST_PLACE_SCREEN" -> createSuggestPlaceScreen(data)
        "INFORMATION_SMART" -> (data as? CategoryItem)
            ?.let { PrireRaFragment.newInstance(it, false) }
        "AUTH_FLOW" -> AuthScreenFragment.create(data as? AuthParams)
        else -> null
    }

    /**
     * Null unless data is a SuggestScreen.
     */
    private fun createSuggestPlaceScreen(data: Any?) : Fragment?
    {
        return (data as? SuggestScreen)
            ?.let { SuggestFragmentFactory.createFragment(it) }
    }

    /**
     * Accepts the rate-app arguments either bare or wrapped in an ActionRequest's data; any other
     * payload gives null.
     */
    private fun createRateAppScreen(data: Any?): Fragment? = if (data is AppNavigator.ActionRequest) {
        (data.data as? ResourceScreenArgs)?.let { RateAppFragmentFactory.createFragment(it) }
    } else {
        if (data is ResourceScreenArgs) RateAppFragmentFactory.createFragment(data) else null
    }

    /**
     * The ActionRequest id is passed on, and the booking token is optional: a data value that is
     * not a BookingToken becomes null rather than failing.
     */
    private fun createCountrySelectScreen(data: Any?): Fragment? = if (data is AppNavigator.ActionRequest) {
        val params = CitizenshipFragmentParams(
            data.id,
            data.data as? BookingToken
        )
        CitizenSearchFragment.newInstance(params)
    } else null

    /**
     * Needs an ActionRequest whose data is a HashMap; any other map type throws on the cast, and
     * the key and value types are not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createAirlinesScreen(data: Any?): Fragment? = if (data is AppNavigator.ActionRequest) {
        TelmeRoScreenFactory.newAirlinesInstance(
            TelmeRoParams(
                data.id,
                data.data as HashMap<String, AirlineJson>,
            )
        )
    } else null

    /**
     * Always asks the factory; a data value that is not a Screen becomes a null source screen.
     */
    private fun createSearchFormScreen(data: Any?): Fragment? =
        SearchFormScreenFactory.createScreen(SearchFormArgs.SourceScreen(data as? Screen))

    /**
     * The payload must be a TelmeRoActionState, or the cast throws.
     */
    private fun createTelmeRoScreen(data: Any?): Fragment? = if (data is AppNavigator.ActionRequest) {
        // Wraps the request id and payload into the edit-screen arguments; payloads that are not
        // an ActionRequest give null.
        TelmeRoScreenFactory.newEditInstance(
            TelmeRoActionArgs(
                data.id,
                data.data as TelmeRoActionState
            )
        )
    } else null

    /**
     * Same result handling as showDialogScreen: a Boolean is returned as the handled flag, a
     * Dialog is tracked weakly and shown, anything else is unhandled.
     */
    private fun showBottomSheet(screenKey: String, data: Any?): Boolean =
        when (val dialog = bottomSheetFactoryLazy.createBottomSheet(screenKey, activity, data)) {
            is Boolean -> dialog
            is Dialog -> {
                dialogRef = WeakReference(dialog)
                dialog.showDialogIfActive(activity)
                true
            }
            else -> false
        }

    /**
     * Dismiss and clean dialog refs
     */
    private fun dismissDialog() {
        // Cancels the dialog only if it has not been garbage collected yet, then clears both the
        // weak reference and the field so a later call does nothing.
        dialogRef?.also {
            it.get()?.cancel()
            it.clear()
        }
        dialogRef = null
    }

    /**
     * Regular overlay screens push the search form back above the popup when it is open, so the
     * form stays on top.
     */
    private fun showPopup(fragment: Fragment) {
        showInPopup(popup, fragment) { bringSearchFormToFront() }
    }
    /**show overlay fragment*/
    @Suppress("TYPE_ALIAS")
    private fun showInPopup(
        popupView: OverlayController,
        fragment: Fragment,
        onShow: (() -> Unit)? = null,
        onHide: (() -> Unit)? = null
    ) {
        // Raises the overlay above its siblings before filling it.
        popupView.getOverlayView()?.bringToFront()
        // The hide listener is replaced on every call, so it always removes the fragment most
        // recently placed in this overlay. commitAllowingStateLoss lets the removal go through
        // even after the activity state was saved.
        popupView.setOnHideListener {
            onHide?.invoke()
            beginFragmentTransaction().remove(fragment).commitAllowingStateLoss()
        }
        // With no container, nothing is committed and the overlay is not shown, but the hide
        // listener above is already set.
        popupView.getOverlayContainer()?.also {
            val id = it.id
            onShow?.invoke()
            // commitNow attaches the fragment synchronously, so it is in place before the overlay
            // becomes visible.
            beginFragmentTransaction().replace(id, fragment).commitNow()
            popupView.showOverlay()
        }
    }
    /**bring the search form overlay back to front if it is shown*/
    private fun bringSearchFormToFront() {
        // No effect while the search form overlay is hidden.
        if (searchFormPopup.shown()) {
            searchFormPopup.getOverlayView()?.bringToFront()
        }
    }
    /**show the search form as overlay, toggling the popup overlay while it is visible*/
    private fun showSearchForm(fragment: Fragment) {
        // While the search form is visible the general popup is marked unused, and marked used
        // again when the form hides.
        showInPopup(
            popupView = searchFormPopup,
            fragment = fragment,
            onShow = { popup.setOverlayUsed(false) },
            onHide = { popup.setOverlayUsed(true) }
        )
    }

    /**
     * Signed-out users picking the orders tab get the auth flow. The chat tab always goes through
     * openSupportChat. Both cases return null, so no tab fragment is shown for them.
     */
    override fun switchToTab(position: Int): Fragment? {
        return if (!account.isSignedIn() && position == getOrdersTabId()) {
            openAuthFlow(ScreenKey.ORDER.key, "ORDER_LIST")
        }
        else when (position) {
            getChatTabId() -> openSupportChat("tab_bar")
            else -> super.switchToTab(position)
        }
    }

    /**
     * Signed-out users get the auth flow, with the chat key as origin and CHAT as the next screen.
     * Signed-in users get an analytics event and, unless the source is REFUND, the support chat.
     * The method returns null in every case.
     */
    private fun openSupportChat(source: String?): Fragment? =
        if (account.isSignedIn()) {
            // This branch is only reached when signed in, so is_user_authorized is always true
            // here; account_id is sent as null when the user id is 0.
            analytics.logEvent(
                "support.chat.open",
                mapOf(
                    "source" to source?.toAnalyticsValue().orEmpty(),
                    "is_user_authorized" to account.isSignedIn(),
                    "account_id" to account.getUserId().takeUnless { it == 0L },
                ),
            )
            // For the REFUND source the open is still logged, but no chat is opened.
            if (source != "REFUND") supportChat.openChat()
            null
        } else {
            openAuthFlow(ScreenKey.CHAT.key, "CHAT")
        }

    /**
     * Returns null so callers can use it as a createFragment result while the login screen opens
     * as an overlay. The origin and the screen to open afterwards are passed under PARAM_CAME_FROM
     * and PARAM_SCREEN_KEY.
     */
    private fun openAuthFlow(cameFrom: Any? = null, nextScreenKey: String? = null): Fragment? = null.also {
        navigateToScreen(
            "AUTH_FLOW",
            AuthParams.Login(
                mapOf(
                    "PARAM_CAME_FROM" to cameFrom,
                    "PARAM_SCREEN_KEY" to nextScreenKey,
                )
            )
        )
    }

    /**
     * Like openAuthFlow, returns null and shows the new-password step of the auth flow as an
     * overlay, carrying the token.
     */
    private fun openNewPassword(token: String): Fragment? = null.also {
        navigateToScreen(
            "AUTH_FLOW",
            AuthParams.NewPassword(token)
        )
    }

    /**
     * SIGN_IN forwards are diverted to the auth overlay before the base navigator tries to build a
     * fragment. The origin falls back to the account key when the command has no transition data.
     */
    override fun applyForward(command: Forward) {
        if (command.screenKey == "SIGN_IN") {
            openAuthFlow(
                cameFrom = command.transitionData ?: ScreenKey.ACCOUNT.key,
            )
        } else {
            super.applyForward(command)
        }
    }

    /**
     * Bonus history belongs to the profile tab; other fragments are resolved by the base
     * navigator.
     */
    override fun getTabIdForFragment(currentFrag: Fragment): Int = when (currentFrag) {
        is BonusHistoryFragment -> getProfileTabId()
        else -> super.getTabIdForFragment(currentFrag)
    }

    /**
     * Closes one overlay per back press: overlayPopup first, then popup, then the search form, so
     * the most recently layered overlay usually goes first. Only when none is showing does back
     * reach the tab stack.
     */
    override fun back() {
        when {
            overlayPopup.shown() -> overlayPopup.hideOverlay()
            popup.shown() -> popup.hideOverlay()
            searchFormPopup.shown() -> searchFormPopup.hideOverlay()
            else -> super.back()
        }
    }

    /**
     * Dispose the tab state subscription
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun close() {
        // Called once on ON_DESTROY; clearing the field stops a second dispose and drops the
        // reference.
        disposable?.dispose()
        disposable = null
    }

    /**
     * Runs from init; any earlier subscription held in disposable is overwritten, not disposed.
     */
    private fun subscribeToTabState() {
        disposable = tabIdRepository.observeState().subscribe {
            newState -> onTabStateChanged(newState)
        }
    }

    // Keeps the selected tab on the same position when the tabs state changes.
    private fun onTabStateChanged(newState: TabsState) {
        // Equal states are ignored, which also skips the first emission if it matches the state
        // read in init.
        if (newState != state) {
            // The current tab id is read before updateTabs, so it still refers to the old layout.
            val currentTab = getCurrentTabId()
            val oldState = state
            updateTabs(newState, oldState)
            state = newState
            // Keeps the selection by position. If the current tab was second in the old layout,
            // the second tab of the new layout is selected, even when its id changed. A current id
            // matching no old slot leaves the selection untouched.
            when (currentTab) {
                oldState.getFirstTabId() -> setCurrentTab(newState.getFirstTabId())
                oldState.getSecondTabId() -> setCurrentTab(newState.getSecondTabId())
                oldState.getThirdTabId() -> setCurrentTab(newState.getThirdTabId())
                oldState.getFourthTabId() -> setCurrentTab(newState.getFourthTabId())
                oldState.getFifthTabId() -> setCurrentTab(newState.getFifthTabId())
            }
        }
    }

    private fun collectTabIds(): MutableList<Int> {
        // The list can hold the same id twice, for example when the current tab is the search tab,
        // and resetTabs receives it as is.
        val list = listOf(getSearchTabId(), getCurrentTabId()).toMutableList()

        // The hotels tab is reset only when the config enables it.
        if (configRepo.getConfig().isHotelsTabEnabled()) {
            list.add(getHotelsTabId())
        }

        return list
    }

    /**
     * Uses the activity's supportFragmentManager directly, not the fragmentManager passed to the
     * constructor.
     */
    private fun beginFragmentTransaction(): FragmentTransaction =
        activity.supportFragmentManager.beginTransaction()
}
