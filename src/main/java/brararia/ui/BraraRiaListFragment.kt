/*
 * Shows a list of subscriptions. It first finds a dependency provider by walking up the parent
 * fragments, then trying the activity and then the application, and uses it to inject itself and
 * get a NotificationsViewModel. onViewCreated builds the adapter with callbacks into that view
 * model, sets up the toolbar menu and then starts observing. Each observed pair of subscription
 * state and notifications flag chooses a progress view, a message view with one button, or the
 * list. The menu and the cancel button switch edit mode through the view model.
 */
package brararia.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import javax.inject.Inject
import kotlin.Lazy
import app.result.LazyFactory
import dagger.Lazy as LazyProvider
import outcome.Resource
import javax.inject.Provider
import res.R
import ru.zenvinex.core.android.views.ListDividerDecoration
import ru.zenvinex.core.main.utils.DaggerUtils
import ru.zenvinex.brararia.databinding.BraraRiaFragmentListBinding
import brararia.ui2.BraraRiaAdapter
import app.di.core2.AppComponent
import app.di.core2.AppDependencies.AppDependenciesProvider
import price.subscription.BraraRiaListItem
import app.search.subscription.NotificationsViewModel
import app.search.subscription.BraraRiaPresenter
import app.ui.combinePair
import app.ui.tintDrawable
import colors.ColorResolver.Companion.resolveColor

class BraraRiaListFragment : BaseFragment(R.layout.price_subscription_fragment_list) {

    private val ui by viewBinding(BraraRiaFragmentListBinding::bind)

    private val screenName: String = "price_subscriptions"

    /**
     * Passed to the adapter as the source of presenters for the list items.
     */
    @Inject
    lateinit var braraRiaListItemViewModelFactory: Provider<BraraRiaPresenter>

    /**
     * A dagger Lazy, so the view model instance is created on the first get() inside
     * viewModelLazy's factory, not at injection.
     */
    @Inject
    lateinit var braraRiaListViewModelFactory: LazyProvider<NotificationsViewModel>

    private lateinit var adapter: BraraRiaAdapter

    /**
     * Resolved on the first read of component, which happens when onPreCreate injects this
     * fragment.
     */
    private val componentLazy: Lazy<AppComponent> = LazyFactory.create { findComponent() }

    /**
     * The factory reads the lateinit braraRiaListViewModelFactory, so viewModel must not be read
     * before onPreCreate has injected the fragment, or the access throws.
     */
    private val viewModelLazy: Lazy<NotificationsViewModel> = LazyFactory.create {
        getViewModel(factory = ViewModelFactory(NotificationsViewModel::class.java) {
            braraRiaListViewModelFactory.get()
        }, modelClass = NotificationsViewModel::class.java)
    }

    /**
     * Null until setupToolbar inflates the menu, so every write to it uses a safe call.
     */
    private var editMenuItem: MenuItem? = null

    private val component: AppComponent
        get() = componentLazy.value

    private val viewModel: NotificationsViewModel
        get() = viewModelLazy.value

    override val className: String get() {
        return screenName
    }

    override fun onPreCreate() = component.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Delete and favourite actions from the rows go straight to the view model.
        adapter = BraraRiaAdapter(
                braraRiaListItemViewModelFactory = braraRiaListItemViewModelFactory,
                onDelete = viewModel::removeSubscription,
                onFavouriteChanged = viewModel::toggleSubscription
        )

        // Runs before observeState so that editMenuItem already exists when the first state is
        // rendered.
        setupToolbar()
        // The divider, which is also drawn after the last row, is added only while a context is
        // available.
        context?.let {
            ui.subscriptionsView.addItemDecoration(
                    ListDividerDecoration(
                            context = it,
                            withLastDivider = true
                    )
            )
        }

        ui.subscriptionsView.adapter = adapter
        observeState()

        ui.cancelEditing.setOnClickListener(::onCancelEditingClick)
        viewModel.onNotificationsSettingsClicked()
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, and the error state's retry button calls the same method.
        viewModel.enableNotifications()
    }

    private fun observeState() {
        // Each emission delivers the subscription state and the notifications flag as one
        // destructured pair.
        combinePair(
                liveDataA = viewModel.subscriptionsState,
                liveDataB = viewModel.notificationsEnabledState
        ).observeViewLifecycle { (subscriptionState, isNotificationsEnabled) ->

            if (subscriptionState !is Resource.SuccessResource) {
                // Any state other than success hides both edit controls here; the success branch
                // sets them itself in showSubscriptions.
                editMenuItem?.isVisible = false
                ui.cancelEditing.isVisible = false
            }

            when (subscriptionState) {
                is Resource.LoadingResource -> updateViewVisibility(isProgressVisible = true)
                is Resource.EmptyResource -> {
                    // The empty-list message is shown only from inside the block handed to
                    // runIfRussian.
                    viewModel.runIfRussian {
                        showSearchTicketsState()
                    }
                }
                is Resource.ErrorResource -> {
                    // Only an error whose message equals this exact string shows the settings
                    // prompt; any other error, including one with a null message, shows the
                    // generic error with a retry button.
                    if (subscriptionState.error.message == "NOTIFICATIONS_NOT_AVAILABLE") {
                        showNotificationsDisabled()
                    } else {
                        showErrorState()
                    }
                }
                is Resource.SuccessResource -> showSubscriptions(subscriptionState.value, isNotificationsEnabled)
                // The list's loads never publish a warning.
                is Resource.WarningResource -> Unit
            }
        }
    }

    private fun showSubscriptions(
            subscriptions: List<BraraRiaListItem>,
            isEditing: Boolean
    ) {
        // The edit menu item and the cancel button never show together: with isEditing true only
        // the cancel button is visible.
        editMenuItem?.isVisible = !isEditing
        ui.cancelEditing.isVisible = isEditing
        adapter.setItems(subscriptions, isEditing)
        updateViewVisibility(isSubscriptionsVisible = true, isEditing = isEditing)
    }

    private fun showErrorState() {
        ui.emptyView.apply {
            setTitle(R.string.price_subscription_error_title)
            setDescription(R.string.price_subscription_error_description)
            setButtonText(R.string.retry)
            setOnButtonClickListener(viewModel::enableNotifications)
        }
        updateViewVisibility(isMessageVisible = true)
    }

    private fun showNotificationsDisabled() {
        ui.emptyView.apply {
            setTitle(R.string.price_subscription_notifications_disabled_title)
            setDescription(R.string.price_subscription_notifications_disabled_description)
            setButtonText(R.string.price_subscription_open_settings)
            setOnButtonClickListener(viewModel::requestNotificationPermission)
        }
        updateViewVisibility(isMessageVisible = true)
    }

    private fun showSearchTicketsState() {
        ui.emptyView.apply {
            setTitle(R.string.price_subscription_subscribed_title)
            setDescription(R.string.price_subscription_subscribed_description)
            setButtonText(R.string.price_subscription_manage)
            setOnButtonClickListener(viewModel::onManageClicked)
        }
        updateViewVisibility(isMessageVisible = true)
    }

    /**
     * Every flag defaults to false, so each call hides whatever it does not name. For example, the
     * loading branch passes only isProgressVisible = true, which hides the message, the list and
     * the edit item.
     */
    private fun updateViewVisibility(
            isMessageVisible: Boolean = false,
            isSubscriptionsVisible: Boolean = false,
            isProgressVisible: Boolean = false,
            isEditing: Boolean = false
    ) {
        ui.emptyView.isVisible = isMessageVisible
        ui.subscriptionsView.isVisible = isSubscriptionsVisible
        // The edit item shows only when the list is visible and editing is off.
        editMenuItem?.isVisible = isSubscriptionsVisible && !isEditing
        ui.progressView.isVisible = isProgressVisible
    }

    private fun setupToolbar() {
        ui.toolbar.apply {
            initToolbar(showNavigationIcon = true)
            inflateMenu(R.menu.price_subscription_menu)
            editMenuItem = menu.findItem(R.id.open_edit_mode).apply {
                // Tints the icon gray; a menu item without an icon keeps a null icon.
                icon = icon?.let {
                    tintDrawable(it, resolveColor(R.color.social_gray))
                }
            }
            setOnMenuItemClickListener(::onMenuItemClick)
        }
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        // Returns true only for the edit item, which marks the click as handled; any other id
        // returns false.
        return when (item.itemId) {
            R.id.open_edit_mode -> {
                viewModel.setEditing(true)
                true
            }
            else -> false
        }
    }

    private fun onCancelEditingClick(view: View) {
        viewModel.setEditing(false)
    }

    private fun findComponent(): AppComponent {
        // Typed as Any so it can hold a fragment first and later the activity or application
        // fallback.
        var currentParent: Any? = parentFragment

        // The log is used only in the message of the error thrown when no provider is found.
        val searchLog = StringBuffer()
        if (currentParent != null) {
            searchLog.append("Searching suitable parent fragment from ${currentParent::class.simpleName} with steps:")
        } else {
            searchLog.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }

        // Climbs the parent fragments until one implements AppDependenciesProvider or the chain
        // ends in null, adding each new parent's simple name to the log.
        while (currentParent !is AppDependenciesProvider && currentParent != null) {
            currentParent = (currentParent as Fragment).parentFragment
            if (currentParent != null) {
                searchLog.append(" ${currentParent::class.simpleName} ")
            }
        }

        // True when a parent existed but no name was added after the header, for example when the
        // direct parent is already the provider or has no parent itself.
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, ${AppDependenciesProvider::class.simpleName} not found")
        }

        val activity = activity
        val app = activity?.application
        searchLog.append("\n")
                .append("Fragment activity is ${activity?.let { it::class.simpleName } ?: "not found"} " +
                        "and application ${app?.let { it::class.simpleName } ?: "app class not found"}")

        // Fall back to the activity or the application when no parent fragment provides the dependencies
        if (currentParent == null) {
            // The activity is tried before the application; if neither implements the provider,
            // error throws an IllegalStateException that carries the search log.
            currentParent = when {
                activity is AppDependenciesProvider -> DaggerUtils.cast<Any>(activity)
                app is AppDependenciesProvider -> DaggerUtils.cast<Any>(app)
                else -> {
                    error("Can not find suitable dagger provider" +
                            " ${AppDependenciesProvider::class.simpleName} for $this, search log: \n $searchLog")
                }
            }
        }

        // Reaching this line means currentParent came from one of the three sources checked above,
        // so the cast holds.
        val appDependenciesProvider = currentParent as AppDependenciesProvider
        val appDependencies = appDependenciesProvider.appDependencies

        // Each call builds a new component from the provider's dependencies.
        return AppComponent.create(appDependencies)
    }
}
