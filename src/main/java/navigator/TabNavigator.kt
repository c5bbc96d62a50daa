package navigator

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.logging.AppLogger
import app.navigation.AppNavigator
import app.navigation6.MainNavigator
import app.startup2.BaseActivity
import app.ui.dimens.OverlayController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.zenvinex.core.main.model.AppBrand
import screens.DialogScreens

/**
 * The main activity's navigator: the tabs of the bottom bar, the overlays above them (popups,
 * sheets, modal screens) and the host's own dialogs, which it asks for by screen key before the
 * dialog factory.
 */
abstract class TabNavigator(
    router: AppNavigator,
    activity: FragmentActivity,
    fragmentManager: FragmentManager,
    containerId: Int,
    savedInstanceState: Bundle?,
    private val config: Config,
) : MainNavigator(router, activity, fragmentManager, containerId, savedInstanceState, config.appLog) {

    init {
        restoreSheets()
    }

    /**
     * The sheets hold their screens in containers with generated ids, and a recreated activity gets
     * the screens back with the old ids: the new containers take those ids, an open sheet shows its
     * screen again, and the screen of a sheet that was closing when the state was saved is removed.
     */
    private fun restoreSheets() {
        val sheets = listOf(overlayPopup, popup, searchFormPopup)
        val saved = activity.savedStateRegistry.consumeRestoredStateForKey(KEY_SHEETS)
        activity.savedStateRegistry.registerSavedStateProvider(KEY_SHEETS) {
            Bundle().apply {
                putIntArray(KEY_SHEETS, sheets.map { it.getOverlayContainer()?.id ?: View.NO_ID }.toIntArray())
                putBooleanArray(KEY_OPEN, sheets.map { it.isShown() && !it.isClosing() }.toBooleanArray())
            }
        }
        val ids = saved?.getIntArray(KEY_SHEETS) ?: return
        val open = saved.getBooleanArray(KEY_OPEN) ?: return
        sheets.forEachIndexed { index, sheet ->
            val container = sheet.getOverlayContainer() ?: return@forEachIndexed
            val screen = fragmentManager.fragments.lastOrNull { it.id == ids[index] } ?: return@forEachIndexed
            if (open[index]) {
                container.id = ids[index]
                sheet.setOnHideListener { fragmentManager.beginTransaction().remove(screen).commitAllowingStateLoss() }
                sheet.showOverlay()
            } else {
                fragmentManager.beginTransaction().remove(screen).commitNowAllowingStateLoss()
            }
        }
    }

    /**
     * Collapsed, or on its way down from open.
     */
    private fun OverlayController.isClosing(): Boolean {
        val sheet = BottomSheetBehavior.from(getOverlayContainer() ?: return false)
        return sheet.state == BottomSheetBehavior.STATE_COLLAPSED ||
            sheet.state == BottomSheetBehavior.STATE_SETTLING && sheet.lastStableState == BottomSheetBehavior.STATE_EXPANDED
    }

    fun searchTab(): Int = getSearchTabId()

    fun hotelsTab(): Int = getHotelsTabId()

    fun ordersTab(): Int = getOrdersTabId()

    fun supportTab(): Int = getChatTabId()

    fun profileTab(): Int = getProfileTabId()

    fun selectTab(position: Int) {
        switchToTab(position)
    }

    /**
     * Modal screens (password change, smart information, care service).
     */
    fun modalStack(): OverlayStack = OverlayStack(overlayPopup)

    /**
     * Screens shown as sheets over the tabs.
     */
    fun sheetStack(): OverlayStack = OverlayStack(popup)

    /**
     * The search form popup.
     */
    fun popupStack(): OverlayStack = OverlayStack(searchFormPopup)

    /**
     * Closes the overlay on top: modal screens first, then sheets, then the search form.
     */
    fun closeTopModal() {
        back()
    }

    /**
     * Called with the tab that is shown after a switch.
     */
    open fun onTabSelected(position: Int) {}

    override fun onFragmentChanged(fragment: Fragment?, index: Int) {
        onTabSelected(index)
    }

    override fun createCustomScreen(screenKey: String, data: Any?): Any? =
        (this as? DialogScreens.Creator)?.createDialog(screenKey, data)

    /**
     * The router that the host's dialogs navigate with.
     */
    fun dialogRouter(): AppNavigator = router

    fun brandInfo(): BrandInfo = BrandInfo(hostEnvironment().appBrand, hostEnvironment().versionName)

    fun environment(): Environment = Environment(Links(config.isRailwaysEnabled()))

    private fun hostEnvironment() = (activity as BaseActivity).appEnvironmentRepository

    /**
     * The activity's logger; whether railway tickets are sold (the remote configuration's toggle), read when asked.
     */
    class Config(val appLog: AppLogger, val isRailwaysEnabled: () -> Boolean)

    private companion object {
        const val KEY_SHEETS = "tab_navigator_sheets"
        const val KEY_OPEN = "tab_navigator_open_sheets"
    }

    class OverlayStack(private val overlay: OverlayController) {
        fun hasEntries(): Boolean = overlay.isShown()
    }

    /**
     * The brand and the app's version name, which the legal information (about) sheet shows in its title.
     */
    class BrandInfo(private val brand: AppBrand, private val versionName: String) {
        fun brand(): AppBrand = brand
        fun legalEntity(): String = versionName
    }

    class Environment(private val links: Links) {
        fun links(): Links = links
    }

    /**
     * Whether railways are sold: the sheet's terms of use item then opens the terms that cover them.
     */
    class Links(private val isRailwaysEnabled: Boolean) {
        fun legalInfo(): Boolean = isRailwaysEnabled
    }
}
