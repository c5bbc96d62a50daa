/*
 * A bottom navigation view with five fixed tabs that swaps each tab's icon between a normal and an
 * active drawable as the selection moves. setTabsState rebuilds the menu from the menu resource,
 * but only when hotel-tab availability changes. The rebuild restores titles, the hotel tab's
 * visibility and the previous selection without firing selection callbacks. bindActivity registers
 * a keyboard watcher that hides the bar whenever the keyboard is shown or the visible fragment's
 * state does not ask for the bar, and unbind drops that registration. The text appearance is
 * chosen once, at construction, from the system font scale.
 */
package ru.zenvinex.bottombar.android.view

import app.navigation.TabsState
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.findVisibleFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import dm.KeyboardRegistration
import dm.KeyboardVisibilityWatcher
import androidx.appcompat.content.res.AppCompatResources as DrawableLoader
import ry.DrawableRes
import ry.MenuItemRes
import ry.MenuRes
import app.resources.StringRes
import app.res.StyleRes
import app.tabs.TabItem

class BottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomNavigationView(context, attrs, defStyleAttr) {
    /**
     * Each pair ties a menu item id to its title and its two icons; the find calls search in this
     * order, and ids missing from the inflated menu are skipped by the null-safe findItem calls.
     */
    private val tabItems = listOf(
        Pair(
            MenuItemRes.tripsTab,
            TabItem(
                title = StringRes.tripsTab,
                normalIcon = DrawableRes.tabIconPlane,
                activeIcon = DrawableRes.activeTabIconPlane,
            ),
        ),
        Pair(
            MenuItemRes.hotelsTab,
            TabItem(
                title = StringRes.hotelsTab,
                normalIcon = DrawableRes.tabIconHotels,
                activeIcon = DrawableRes.activeTabIconHotels,
            ),
        ),
        Pair(
            MenuItemRes.conversationsTab,
            TabItem(
                title = StringRes.conversationsTab,
                normalIcon = DrawableRes.tabIconConversations,
                activeIcon = DrawableRes.activeTabIconConversations,
            ),
        ),
        Pair(
            MenuItemRes.offersTab,
            TabItem(
                title = StringRes.offersTab,
                normalIcon = DrawableRes.tabIconOffers,
                activeIcon = DrawableRes.activeTabIconOffers,
            ),
        ),
        Pair(
            MenuItemRes.bonusTab,
            TabItem(
                title = StringRes.bonusTab,
                normalIcon = DrawableRes.tabIconBonus,
                activeIcon = DrawableRes.activeTabIconBonus,
            ),
        ),
    )
    /**
     * Holds the last applied hotel-tab availability; it starts as null, so the first setTabsState
     * call always rebuilds the menu.
     */
    private var tabsEnabled: Boolean? = null
    /**
     * Kept so unbind can unregister the watcher; a second bindActivity overwrites it without
     * unregistering the first.
     */
    private var registration: KeyboardRegistration? = null

    init {
        updateTextAppearance()
    }

    /**
     * Resets whichever item is currently checked back to its normal icon; selectItem calls this
     * before checking the new item, so only one tab keeps an active icon.
     */
    private fun updateCheckedIcon() {
        val activeTab = tabItems.find {
            menu.findItem(it.first)?.isChecked ?: false
        }
        activeTab?.let { (tabId, component) ->
            menu.findItem(tabId)?.setIcon(DrawableLoader.getDrawable(context, component.normalIcon))
        }
    }

    /**
     * Gives the item whose id equals selectedItemId its active icon.
     */
    private fun updateSelectedIcon() {
        tabItems.find { selectedItemId == it.first }?.let { (tabId, component) ->
            menu.findItem(tabId)?.setIcon(DrawableLoader.getDrawable(context, component.activeIcon))
        }
    }

    // Item text styles depend on the system font scale
    private fun updateTextAppearance() {
        // The result truncates toward zero: scale 0.85 gives 15.29 → 15, 1.05 gives 12.38 → 12,
        // and 1.15 gives 11.3 → 11. Scale 1.0 gives 13 and 2.0 gives 6; neither matches a branch,
        // so the style from attributes stays.
        val fontScale = (13.0 / context.resources.configuration.fontScale).toInt()
        when (fontScale) {
            15 -> {
                setItemTextAppearanceActive(StyleRes.navigationBarTextAppearanceActive1)
                setItemTextAppearanceInactive(StyleRes.navigationBarTextAppearanceInactive1)
            }

            14 -> {
                setItemTextAppearanceActive(StyleRes.navigationBarTextAppearanceActive2)
                setItemTextAppearanceInactive(StyleRes.navigationBarTextAppearanceInactive2)
            }

            12 -> {
                setItemTextAppearanceActive(StyleRes.navigationBarTextAppearanceActive3)
                setItemTextAppearanceInactive(StyleRes.navigationBarTextAppearanceInactive3)
            }

            10, 11 -> {
                setItemTextAppearanceActive(StyleRes.navigationBarTextAppearanceActive4)
                setItemTextAppearanceInactive(StyleRes.navigationBarTextAppearanceInactive4)
            }
        }
    }

    private fun applyTabsState(tabsState: TabsState) {
        if (tabsState.isHotelTabAvailable != tabsEnabled) {
            tabsEnabled = tabsState.isHotelTabAvailable
            // Saved before clearing, because clearing and reinflating the menu loses the current
            // selection.
            val selectedTabId = selectedItemId
            menu.clear()
            inflateMenu(MenuRes.bottomNavigation)
            // Reinflation brings back the resource titles, so the TabItem titles are applied again
            // here.
            updateTitles()
            setItemVisible(MenuItemRes.hotelsTab, tabsState.isHotelTabAvailable)
            // Passes invoke = false so the restored selection only updates checked state and
            // icons, and no selection listener runs because of the rebuild.
            selectItem(selectedTabId, invoke = false)
        }
    }

    private fun updateTitles() {
        tabItems.forEach { (id, metaData) ->
            setItemTitle(id, metaData.title)
        }
    }

    private fun setItemTitle(itemId: Int, title: Int) {
        menu.findItem(itemId)?.setTitle(title)
    }

    private fun setItemVisible(itemId: Int, isVisible: Boolean) {
        menu.findItem(itemId)?.isVisible = isVisible
    }

    fun setUnreadConversationCount(count: Int) {
        // Zero removes the badge; any other value, negative included, is shown as the badge
        // number.
        if (count == 0) {
            removeBadge(MenuItemRes.conversationsTab)
        } else {
            getOrCreateBadge(MenuItemRes.conversationsTab).apply {
                number = count
                isVisible = true
            }
        }
    }

    fun setTabsState(tabsState: TabsState) {
        applyTabsState(tabsState)
    }

    fun bindActivity(activity: FragmentActivity) {
        // If register throws either caught exception, no watcher is set up and registration keeps
        // its previous value.
        try {
            val bar = this
            registration = KeyboardVisibilityWatcher.register(activity) {
                updateVisibilityForActivity(activity, bar, it)
            }
        } catch (e: IllegalStateException) {
        } catch (e: IllegalArgumentException) {
        }
    }

    fun clearBadge(navigationItemId: Int) {
        removeBadge(navigationItemId)
    }

    fun unbind() {
        registration?.unregister()
        registration = null
    }

    /**
     * With invoke true, selection goes through BottomNavigationView's own setter, which notifies
     * its listeners. With false, only the checked flag and icons change, in the order reset old
     * icon, check new item, set active icon.
     */
    fun selectItem(selectedId: Int, invoke: Boolean) {
        if (invoke) {
            super.setSelectedItemId(selectedId)
        } else {
            updateCheckedIcon()
            menu.findItem(selectedId)?.isChecked = true
            updateSelectedIcon()
        }
    }

    companion object {
        private fun updateVisibilityForActivity(activity: FragmentActivity, bar: BottomBar, keyboardIsShown: Boolean) {
            val fragment = findVisibleFragment(activity)
            val fragmentState = fragment?.stateHolder
            // The bar shows only when the visible fragment's state holder reports
            // isBottombarVisible as true and the keyboard is hidden. A missing fragment or state
            // holder counts as hidden.
            val tabsHidden = fragmentState?.isBottombarVisible != true || keyboardIsShown
            bar.visibility = if (tabsHidden) View.GONE else View.VISIBLE
        }
    }
}
