package tabs

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.logging.AppLogger
import app.navigation.TabsState

/**
 * Keeps one stack of fragments per tab in one container. Only the top fragment of the current tab
 * is attached; the others stay in the fragment manager, detached, so each tab keeps its screens
 * while another tab is shown. The stacks hold fragment tags, so they survive recreation through
 * [saveState].
 */
class TabsNavigator private constructor(
    savedInstanceState: Bundle?,
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val listener: Listener?,
    private val provider: FragmentProvider?,
    tabCount: Int,
    private val logger: AppLogger?,
) {

    private val stacks: List<MutableList<String>> = List(tabCount) { mutableListOf() }
    private var current = NO_TAB
    private var tagCounter = 0

    /**
     * The fragments added here by tag: a transaction that could not run at once (another one was
     * running) is committed later, and until then the fragment manager does not find its fragment.
     */
    private val fragments = HashMap<String, Fragment>()

    init {
        // A fresh start shows the first tab from its root, as the tab navigator does on creation;
        // a recreated one takes its stacks back from the saved state.
        if (savedInstanceState != null) restore(savedInstanceState) else if (tabCount > 0) navigateToTab(FIRST_TAB)
    }

    val isAtRoot: Boolean
        get() = (stacks.getOrNull(current)?.size ?: 0) <= 1

    fun currentTab(): Int = current

    fun currentFragment(): Fragment? = fragmentAt(NO_TAB)

    /**
     * The top fragment of the tab at [index]; -1 stands for the current tab.
     */
    fun fragmentAt(index: Int): Fragment? {
        val tab = if (index == NO_TAB) current else index
        return stacks.getOrNull(tab)?.lastOrNull()?.let { fragmentManager.findFragmentByTag(it) ?: fragments[it] }
    }

    /**
     * Makes [position] the current tab: the screen of the tab that was shown leaves, the new tab's
     * top screen (if it has one yet) shows, and the listener hears of the new tab as on a switch.
     */
    fun selectPosition(position: Int) {
        if (position !in stacks.indices || position == current) return
        val transaction = fragmentManager.beginTransaction()
        fragmentAt(NO_TAB)?.let { transaction.detach(it) }
        current = position
        fragmentAt(position)?.let { transaction.attach(it) }
        commit(transaction)
        listener?.onFragmentChanged(fragmentAt(position), position)
    }

    /**
     * Shows the tab at [position], creating its root fragment on first use. Returns what is shown,
     * or null for a position that has no tab or no screen.
     */
    fun navigateToTab(position: Int): Fragment? {
        if (position !in stacks.indices) return null
        val transaction = fragmentManager.beginTransaction()
        if (position != current) fragmentAt(NO_TAB)?.let { transaction.detach(it) }
        current = position
        var fragment = fragmentAt(position)
        if (fragment == null) {
            fragment = provider?.fragmentAt(position)
            // The provider may have changed the current tab while it built the root.
            current = position
            if (fragment != null) add(transaction, position, fragment)
        } else {
            transaction.attach(fragment)
        }
        commit(transaction)
        listener?.onFragmentChanged(fragment, position)
        return fragment
    }

    /**
     * Pushes [fragment] on the current tab; null pushes nothing.
     */
    fun addFragment(fragment: Fragment?) {
        if (fragment == null || current == NO_TAB) return
        val transaction = fragmentManager.beginTransaction()
        fragmentAt(NO_TAB)?.let { transaction.detach(it) }
        add(transaction, current, fragment)
        commit(transaction)
        listener?.onTransaction(fragment, TransactionType.PUSH)
    }

    fun replaceFragment(fragment: Fragment) {
        if (current == NO_TAB) return
        val transaction = fragmentManager.beginTransaction()
        removeTop(transaction, current)
        add(transaction, current, fragment)
        commit(transaction)
        listener?.onTransaction(fragment, TransactionType.REPLACE)
    }

    /**
     * Drops the top fragment of the current tab; the root stays.
     */
    fun popFragment() {
        if (isAtRoot) return
        val transaction = fragmentManager.beginTransaction()
        removeTop(transaction, current)
        val top = fragmentAt(NO_TAB)?.also { transaction.attach(it) }
        commit(transaction)
        listener?.onTransaction(top, TransactionType.POP)
    }

    /**
     * Drops every fragment above the current tab's root.
     */
    fun clearStack() {
        if (isAtRoot) return
        val transaction = fragmentManager.beginTransaction()
        while ((stacks.getOrNull(current)?.size ?: 0) > 1) removeTop(transaction, current)
        val root = fragmentAt(NO_TAB)?.also { transaction.attach(it) }
        commit(transaction)
        listener?.onTransaction(root, TransactionType.POP)
    }

    /**
     * Drops every fragment of the tab at [position], its root included; the tab gets a new root
     * when it is shown next.
     */
    fun clearTab(position: Int) {
        val stack = stacks.getOrNull(position) ?: return
        if (stack.isEmpty()) return
        val transaction = fragmentManager.beginTransaction()
        while (stack.isNotEmpty()) removeTop(transaction, position)
        commit(transaction)
    }

    /**
     * Clears the listed tabs; the current one among them is shown again from a new root.
     */
    fun excludeTabs(tabs: List<Int>?) {
        val positions = tabs.orEmpty().filter { it in stacks.indices }.distinct()
        positions.forEach { clearTab(it) }
        if (current in positions) navigateToTab(current)
    }

    /**
     * Moves each tab's stack to the position that [newTabsState] gives it; a tab that disappears
     * loses its screens.
     */
    fun updateTabsState(newTabsState: TabsState, oldTabsState: TabsState) {
        val moves = listOf(
            oldTabsState.searchTabId to newTabsState.searchTabId,
            oldTabsState.hotelsTabId to newTabsState.hotelsTabId,
            oldTabsState.ordersTabId to newTabsState.ordersTabId,
            oldTabsState.chatTabId to newTabsState.chatTabId,
            oldTabsState.profileTabId to newTabsState.profileTabId,
        )
        val old = stacks.map { it.toList() }
        val transaction = fragmentManager.beginTransaction()
        stacks.forEach { it.clear() }
        val kept = mutableSetOf<Int>()
        moves.forEach { (from, to) ->
            if (from in old.indices && to in stacks.indices) {
                stacks[to].addAll(old[from])
                kept += from
            }
        }
        old.forEachIndexed { index, tags ->
            if (index !in kept) tags.mapNotNull { fragmentManager.findFragmentByTag(it) }.forEach { transaction.remove(it) }
        }
        moves.firstOrNull { it.first == current }?.let { current = it.second }
        commit(transaction)
    }

    fun saveState(outState: Bundle) {
        outState.putInt(KEY_CURRENT, current)
        outState.putInt(KEY_COUNTER, tagCounter)
        stacks.forEachIndexed { index, stack -> outState.putStringArrayList(KEY_STACK + index, ArrayList(stack)) }
    }

    private fun restore(state: Bundle) {
        current = state.getInt(KEY_CURRENT, NO_TAB)
        tagCounter = state.getInt(KEY_COUNTER, 0)
        stacks.forEachIndexed { index, stack ->
            state.getStringArrayList(KEY_STACK + index)?.let { stack.addAll(it) }
        }
    }

    private fun add(transaction: FragmentTransaction, position: Int, fragment: Fragment) {
        val tag = "tab$position:${tagCounter++}"
        stacks[position].add(tag)
        fragments[tag] = fragment
        transaction.add(containerId, fragment, tag)
    }

    private fun removeTop(transaction: FragmentTransaction, position: Int) {
        val tag = stacks[position].removeLastOrNull() ?: return
        (fragmentManager.findFragmentByTag(tag) ?: fragments[tag])?.let { transaction.remove(it) }
        fragments.remove(tag)
    }

    private fun commit(transaction: FragmentTransaction) {
        try {
            transaction.commitNowAllowingStateLoss()
        } catch (e: IllegalStateException) {
            // A transaction started while another one runs is committed after it; any other
            // failure is the fragments' own and is not hidden by committing them twice.
            if (e.message?.contains("already executing transactions") != true) throw e
            logger?.log("TabsNavigator: ${e.message}")
            transaction.commitAllowingStateLoss()
        }
    }

    enum class TransactionType { PUSH, POP, REPLACE }

    interface Listener {
        fun onTransaction(fragment: Fragment?, transactionType: TransactionType?)
        fun onFragmentChanged(fragment: Fragment?, index: Int)
    }

    class Builder internal constructor(
        private val savedInstanceState: Bundle?,
        private val fragmentManager: FragmentManager,
        private val containerId: Int,
    ) {
        private var listener: Listener? = null
        private var provider: FragmentProvider? = null
        private var tabCount = 0
        private var logger: AppLogger? = null

        fun withListener(listener: Listener): Builder = apply { this.listener = listener }

        /**
         * [limit] is the number of tabs, each keeping its own stack.
         */
        fun withCacheLimit(provider: FragmentProvider, limit: Int): Builder = apply {
            this.provider = provider
            this.tabCount = limit
        }

        fun withLogger(logger: AppLogger): Builder = apply { this.logger = logger }

        fun build(): TabsNavigator =
            TabsNavigator(savedInstanceState, fragmentManager, containerId, listener, provider, tabCount, logger)
    }

    companion object {
        private const val NO_TAB = -1
        private const val FIRST_TAB = 0
        private const val KEY_CURRENT = "tabs_navigator_current"
        private const val KEY_COUNTER = "tabs_navigator_counter"
        private const val KEY_STACK = "tabs_navigator_stack_"

        fun builder(savedInstanceState: Bundle?, fragmentManager: FragmentManager, containerId: Int): Builder =
            Builder(savedInstanceState, fragmentManager, containerId)
    }
}
