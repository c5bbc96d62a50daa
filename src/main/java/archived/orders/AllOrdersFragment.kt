/*
 * Shows a swipeable pager of order tabs with a Compose tab strip above it, and both are driven by
 * an activity-scoped order list view model. Before the fragment is created, it searches parent
 * fragments, then the activity, then the application for a dependency provider, builds a component
 * from it and injects itself. The view model factory reads the injected provider, so injection has
 * to happen before the view model is first used. Once the view exists, the fragment binds the
 * layout, wires the pager and tabs, and subscribes to view model errors; onDestroyView releases
 * both the subscription and the binding.
 */
package archived.orders

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.fragment.BaseFragment
import app.theme.KpbTheme
import app.ui.registerPageSettledCallback
import binding.lazy.BinderDelegate as BindingProperty
import util.OrdersUiComponent
import orders.OrdersDependencies as OrdersUiDependencies
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Provider
import orderlist.OrderListViewModel
import ru.zenvinex.core.main.model.OrderCategory
import ru.zenvinex.core.main.utils.DaggerUtils
import ru.zenvinex.orderslist.ui.R
import ru.zenvinex.orderslist.ui.databinding.FragmentAllOrdersBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class AllOrdersFragment : BaseFragment(R.layout.fragment_all_orders) {

    companion object {

        fun newInstance(): AllOrdersFragment {
            return AllOrdersFragment()
        }
    }

    @Inject
    lateinit var ordersListViewModelProvider: Provider<OrderListViewModel>

    private val screenTag = "orders_all"

    override val className: String get() {
        return screenTag
    }

    /**
     * The view model is shared by every fragment of the same activity, and the factory runs only
     * when no instance exists yet. Touching this before onPreCreate has injected the provider
     * makes the lateinit access throw.
     */
    private val ordersViewModel: OrderListViewModel by activityViewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Whatever class is requested, the provider's OrderListViewModel is returned
                    // under an unchecked cast.
                    return ordersListViewModelProvider.get() as T
                }
            }
        }
    )

    /**
     * The binding is built from requireView(), so it is only usable between onViewCreated and
     * onDestroyView.
     */
    private val ui by BindingProperty<FragmentAllOrdersBinding> { FragmentAllOrdersBinding.bind(requireView()) }

    private lateinit var adapter: TabsPagerAdapter

    /**
     * It is kept so onDestroyView can dispose it, and each recreated view gets a new subscription.
     */
    private var errorsDisposable: Disposable? = null

    // Looks for the dependencies provider in the parent fragments, then in the activity and the application
    private val daggerProviderLazy = lazy {
        var parent: Fragment? = parentFragment
        val searchLog = StringBuffer()
        if (parent != null) {
            searchLog.append("Searching suitable parent fragment from ${parent::class.simpleName} with steps:")
        } else {
            searchLog.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }
        // The loop stops at the nearest ancestor implementing the provider interface, or at null
        // when there is none, and it logs each ancestor it visits.
        while (parent != null && parent !is OrdersUiDependencies.Provider) {
            parent = parent.parentFragment
            if (parent != null) {
                searchLog.append(" ${parent::class.simpleName} ")
            }
        }
        // The log still ends with the colon only when the loop appended no ancestor names.
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, ${OrdersUiDependencies.Provider::class.simpleName} not found")
        }
        searchLog.append("\n")
        val fragmentActivity = activity
        val application = fragmentActivity?.application
        searchLog.append(
            "Fragment activity is " +
                (if (fragmentActivity != null) fragmentActivity::class.simpleName else "not found") +
                " and application " +
                (if (application != null) application::class.simpleName else "app class not found")
        )
        // A matching parent fragment takes precedence over the activity, and the activity over the
        // application; when none matches, the exception carries the search log.
        val provider: Any = parent ?: when {
            fragmentActivity is OrdersUiDependencies.Provider -> DaggerUtils.asProvider<Any>(fragmentActivity)
            application is OrdersUiDependencies.Provider -> DaggerUtils.asProvider<Any>(application)
            else -> throw IllegalStateException(
                "Can not find suitable dagger provider ${OrdersUiDependencies.Provider::class.simpleName} for $this, search log: \n $searchLog"
            )
        }
        // A non-null parent has already passed the interface check in the loop.
        OrdersUiComponent.create((provider as OrdersUiDependencies.Provider).getOrdersDependencies())
    }

    override fun onPreCreate() {
        // The lazy lookup and component creation run at most once per fragment instance.
        daggerProviderLazy.value.inject(this)
    }

    override fun onDestroyView() {
        errorsDisposable?.dispose()
        errorsDisposable = null
        ui.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui.bind()
        initViews()
        // Errors from the view model are moved to the main thread and passed back to its
        // showError.
        errorsDisposable = ordersViewModel.errors
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { ordersViewModel.showError(it) }
    }

    private fun initViews() {
        adapter = TabsPagerAdapter(this)
        ui.binding?.apply {
            viewpagerOrders.adapter = adapter
            // When a swipe settles, the page index is reported to the view model, whose uiState is
            // then applied to the pager by the collector below.
            viewpagerOrders.registerPageSettledCallback { ordersViewModel.setPage(it) }
            // The collector is scoped to the view lifecycle, so it is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                ordersViewModel.uiState
                    .collect { viewpagerOrders.setCurrentItem(it.selectedTabIndex) }
            }
            composeView.setContent {
                KpbTheme {
                    val uiState by ordersViewModel.uiState.collectAsState()
                    KpbTabs(
                        state = uiState,
                        onTabSelected = { tabIndex ->
                            ordersViewModel.setPage(tabIndex)
                            val category = if (tabIndex == 0) {
                                OrderCategory.ACTUAL
                            } else {
                                OrderCategory.ARCHIVED
                            }
                            ordersViewModel.onCategoryTabSelected(category)
                        }
                    )
                }
            }
        }
    }
}
