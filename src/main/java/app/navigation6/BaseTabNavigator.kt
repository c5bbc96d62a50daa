/*
 * Wraps one TabsNavigator, built from the saved state, fragment manager and container, so router
 * commands, back presses and tab calls all act on the same per-tab fragment stacks. handleCommand
 * turns SwitchTab into showTab and ClearStack into a stack clear, and passes other commands to
 * BaseNavigator. forward and replace put created fragments on the current tab. navigateBack defers
 * to the base class only when handleBack returns false.
 */
package app.navigation6

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.logging.AppLogger
import app.navigation.BackHandler
import app.navigation.TabsProvider
import app.navigation.TabsState
import app.navigation.chatTabId
import java.util.NoSuchElementException
import navigator.BaseNavigator
import ru.zenvinex.cicerone.commands.Command
import ru.zenvinex.cicerone.commands.Forward
import ru.zenvinex.cicerone.commands.Replace
import ru.zenvinex.navigation.ClearStack
import ru.zenvinex.navigation.SwitchTab
import tabs.FragmentProvider
import tabs.TabsNavigator

abstract class BaseTabNavigator(
    activity: FragmentActivity,
    fragmentManager: FragmentManager,
    containerId: Int,
    savedInstanceState: Bundle?,
    appLog: AppLogger,
) : BaseNavigator(
    activity,
    fragmentManager,
    containerId,
    appLog,
), TabsNavigator.Listener, FragmentProvider, TabsProvider {

    /**
     * The listener and the cache limit both receive this object, so the listener callbacks and the
     * FragmentProvider members below serve the tab navigator.
     */
    private val tabsNavigator: TabsNavigator = TabsNavigator.builder(savedInstanceState, fragmentManager, containerId).withListener(this).withCacheLimit(this, 5).withLogger(appLog).build()

    protected val navigator get() = tabsNavigator
    val currentTab: Int get() = tabsNavigator.currentTab()

    /**
     * Both callbacks ignore tab-navigator events; since overrides stay open, a subclass can
     * replace them.
     */
    override fun onTransaction(fragment: Fragment?, transactionType: TabsNavigator.TransactionType?) {
        // no-op
    }

    override fun onFragmentChanged(fragment: Fragment?, index: Int) {
        // no-op
    }

    override fun fragmentAt(position: Int) = super<FragmentProvider>.fragmentAt(position)

    /**
     * The default throws NoSuchElementException, which handleBack catches, so without an override
     * a pop never changes the selected tab.
     */
    protected open fun getTabIdForFragment(currentFrag: Fragment): Int {
        throw NoSuchElementException()
    }

    fun saveState(outState: Bundle) {
        tabsNavigator.saveState(outState)
    }

    fun updateTabsState(newTabsState: TabsState, oldTabsState: TabsState) {
        tabsNavigator.updateTabsState(newTabsState, oldTabsState)
    }

    open fun switchToTab(position: Int): Fragment? {
        // Position -1 is skipped and gives null; TabStateStore hands out -1 from its hotels getter
        // when that tab is disabled.
        return if (position != -1) navigator?.navigateToTab(position) else null
    }

    open fun showTab(position: Int): Fragment? {
        val fragment = navigator?.let {
            // Reselecting the current tab while it is above its root selects it again; the let
            // returns fragmentAt(position), read before switchToTab runs.
            if (it.currentTab() == position && !it.isAtRoot) {
                it.selectPosition(position)
                it.fragmentAt(-1)
            }
            it.fragmentAt(position)
        }
        switchToTab(position)
        return fragment
    }

    fun setExcludedTabs(except: MutableList<Int>?) {
        navigator?.excludeTabs(except)
    }

    fun selectTabPosition(position: Int) {
        navigator?.selectPosition(position)
    }

    open fun handleBack(): Boolean {
        val nav = tabsNavigator
        val currentFrag = nav.currentFragment()

        // A BackHandler that can go back consumes the press first, so popping and the chat
        // fallback run only when it declines.
        if (currentFrag is BackHandler) {
            when {
                currentFrag.canGoBack() -> {
                    (currentFrag).onBack()
                    return true
                }
            }
        }

        when {
            // At a tab root, back returns to the chat tab; only on the chat tab is false returned,
            // which makes navigateBack pass the press to BaseNavigator.
            nav.isAtRoot -> {
                val isOnChat = currentTab == chatTabId
                if (!isOnChat) {
                    showTab(chatTabId)
                    return true
                }
                return false
            }

            else -> {
                nav.popFragment()
                // After the pop, the selected tab follows the new top fragment; the default
                // getTabIdForFragment's exception still ends the press as handled.
                try {
                    nav.currentFragment()?.let {
                        val tabPosition = getTabIdForFragment(it)
                        switchToTab(tabPosition)
                    }
                } catch (e: NoSuchElementException) {
                    return true
                }
            }
        }

        return true
    }

    override fun handleCommand(command: Command) {
        when (command) {
            is SwitchTab -> {
                showTab(command.position)
            }

            is ClearStack -> {
                tabsNavigator.clearStack()
            }

            else -> {
                super.handleCommand(command)
            }
        }
    }

    override fun navigateBack() {
        if (!handleBack()) super.navigateBack()
    }

    override fun forward(command: Forward) {
        val fragment = createFragment(command.screenKey, command.transitionData)
        // A missing fragment falls back to BaseNavigator unless the key is NEW_PASSWORD, SIGN_IN
        // or CHAT; for those keys addFragment receives the createFragment result even when it is
        // null.
        if (fragment == null &&
            command.screenKey != "NEW_PASSWORD" &&
            command.screenKey != "SIGN_IN" &&
            command.screenKey != "CHAT"
        ) {
            super.forward(command)
            return
        }

        tabsNavigator.addFragment(fragment)
    }

    override fun replace(command: Replace) {
        val fragment = createFragment(command.screenKey, command.transitionData)
        if (fragment == null) {
            super.replace(command)
            return
        }

        tabsNavigator.replaceFragment(fragment)
    }

    /**
     * getCurrentTabId, setCurrentTab, resetTabs and updateTabs forward unchanged to currentTab,
     * selectTabPosition, setExcludedTabs and updateTabsState.
     */
    fun getCurrentTabId(): Int = currentTab

    fun setCurrentTab(position: Int) = selectTabPosition(position)

    // Safe-called like the other tab calls: the first tab's root is created while the tab navigator
    // itself is being built.
    fun clearTab(position: Int) = navigator?.clearTab(position)

    fun resetTabs(tabs: MutableList<Int>) = setExcludedTabs(tabs)

    fun updateTabs(newTabsState: TabsState, oldTabsState: TabsState) = updateTabsState(newTabsState, oldTabsState)
}
