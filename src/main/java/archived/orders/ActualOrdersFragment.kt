/*
 * Shows the actual-category orders in a RecyclerView with pull-to-refresh and an empty view, all
 * driven by an activity-scoped OrderListViewModel. Before anything else, onPreCreate injects
 * dependencies from a component that is built by searching the parent fragments, then the
 * activity, then the application for a dependencies provider. Resuming the screen or pulling to
 * refresh reloads the ACTUAL category, and scrolling asks for more items. The actualOrders and
 * actualLoading streams feed the adapter, the refresh spinner and the empty view. The adapter and
 * its data observer are created in onViewCreated and released in onDestroyView.
 */
package archived.orders

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import airline.api.AirlinesRepo
import app.fragment.BaseFragment
import util.OrdersUiComponent as ActualOrdersComponent
import orders.OrdersDependencies as ActualOrdersDependencies
import app.ui.applyRefreshColors
import app.ui.getFirstVisibleItemPosition
import app.ui.getLastVisibleItemPosition
import app.ui.observeAdapterChanges
import app.ui.addOnScrolledListener
import app.ui.scrollToTop
import app.locale2.Identifiable
import javax.inject.Inject
import app.orders.ui.OrdersAdapter
import orderlist.OrderListViewModel
import ru.zenvinex.core.main.model.OrderCategory
import ru.zenvinex.core.main.utils.unsafeCast
import ru.zenvinex.orderslist.ui.R
import ru.zenvinex.orderslist.ui.databinding.FragmentActualOrdersBinding
import javax.inject.Provider

class ActualOrdersFragment : BaseFragment(R.layout.fragment_actual_orders) {

    override val className: String = "orders_actual"

    private val ui by binding.lazy.BinderDelegate { FragmentActualOrdersBinding.bind(requireView()) }
    /**
     * Shared with the activity; the factory ignores modelClass and returns whatever the injected
     * provider gives, so injection must have run before this property is first read.
     */
    private val viewModel by activityViewModels<OrderListViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ordersListViewModelProvider.get() as T
        }
    }
    /**
     * Built once, on first access, which happens in onPreCreate.
     */
    private val component: ActualOrdersComponent by lazy { createComponent() }

    private var adapter: OrdersAdapter? = null

    /**
     * Kept so onDestroyView can unregister exactly the observer that was registered on the
     * adapter.
     */
    private var adapterDataObserver: RecyclerView.AdapterDataObserver? = null

    @Inject
    lateinit var airlinesRepo: AirlinesRepo

    @Inject
    lateinit var ordersListViewModelProvider: Provider<OrderListViewModel>

    override fun onPreCreate() {
        // Fills airlinesRepo and ordersListViewModelProvider, which initViews and the viewModel
        // factory both rely on.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list reloads each time the screen comes back into view.
        viewModel.loadCategory(OrderCategory.ACTUAL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must come before initViews and observeViewModel, whose bodies do nothing while
        // ui.binding is null.
        ui.bind()
        initViews()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Local copies let the null check smart-cast, which the mutable properties would not
        // allow.
        val currentAdapter = adapter
        val observer = adapterDataObserver
        if (currentAdapter != null && observer != null) {
            currentAdapter.unregisterAdapterDataObserver(observer)
        }
        // Clearing the adapter reference and the RecyclerView's adapter stops the fragment keeping
        // list state after its view is gone.
        adapter = null
        ui.binding?.apply {
            recyclerView.adapter = null
        }
        ui.unbind()
    }

    private fun initViews() {
        ui.binding?.apply {
            adapter = OrdersAdapter(
                airlinesRepo,
                viewModel::onItemClick,
                { viewModel.onSubscribeToNotifications() }
            ).also {
                recyclerView.adapter = it
            }

            recyclerView.addOnScrolledListener { onListScrolled(it) }

            registerDataObserver()

            swipeRefreshLayout.applyRefreshColors()
            swipeRefreshLayout.setOnRefreshListener { onRefresh() }
            searchButton.setOnClickListener { onRetryClick(it) }
        }
    }

    private fun registerDataObserver() {
        adapterDataObserver = adapter?.observeAdapterChanges(
            onItemRangeInserted = { positionStart: Int, itemCount: Int ->
                ui.binding?.apply {
                    // Any insertion means the list is no longer empty, so the empty view is
                    // hidden.
                    emptyView.isGone = true
                    val firstVisibleItemPosition = recyclerView.getFirstVisibleItemPosition()
                    // For example, if the user is at position 0 and one item arrives at position
                    // 0, the list scrolls to the top so the new head item is shown; larger batches
                    // or insertions lower down leave the scroll position alone.
                    val isEmptyListEventToScrollTop = firstVisibleItemPosition == 0 && positionStart == 0 && itemCount == 1
                    if (isEmptyListEventToScrollTop) {
                        recyclerView.scrollToTop()
                    }
                }
            }
        )
    }

    private fun updateAdapter(items: List<Identifiable<*>>) {
        adapter?.update(items)
    }

    private fun updateEmptyView(isLoading: Boolean) {
        ui.binding?.apply {
            if (!isLoading) {
                // Checked only after loading finishes, so the placeholder never appears mid-load;
                // with a null adapter the comparison with 0 is true and the view stays hidden.
                emptyView.isGone = adapter?.itemCount != 0
            }
        }
    }

    private fun updateRefreshing(isLoading: Boolean) {
        ui.binding?.apply {
            swipeRefreshLayout.isRefreshing = isLoading
        }
    }

    private fun observeViewModel() = with(viewModel) {
        actualOrders.observeViewLifecycle(::updateAdapter)
        // Both observers watch the same loading stream: the first drives the spinner and the
        // second re-evaluates the empty view.
        actualLoading.observeViewLifecycle { updateRefreshing(it) }
        actualLoading.observeViewLifecycle { updateEmptyView(it) }
    }

    private fun onListScrolled(recyclerView: RecyclerView) {
        // Called on each scroll event with the last visible position; the view model decides
        // whether another page is needed.
        viewModel.loadMore(recyclerView.getLastVisibleItemPosition(), OrderCategory.ACTUAL)
    }

    private fun onRefresh() {
        viewModel.loadCategory(OrderCategory.ACTUAL)
    }

    private fun onRetryClick(view: View) {
        viewModel.onSearchClicked(OrderCategory.ACTUAL)
    }

    // Looks for the dependencies provider among the parent fragments, then the activity and the application
    private fun createComponent(): ActualOrdersComponent {
        var parent: Fragment? = parentFragment
        val searchLog = StringBuffer()
        if (parent != null) {
            searchLog.append("Searching suitable parent fragment from ${parent::class.simpleName} with steps:")
        } else {
            searchLog.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }
        // Stops at the first ancestor implementing the provider interface; if none is found,
        // parent ends as null.
        while (parent != null && parent !is ActualOrdersDependencies.Provider) {
            parent = parent.parentFragment
            if (parent != null) {
                searchLog.append(" ${parent::class.simpleName} ")
            }
        }
        // The log still ends with ':' only when the loop appended no ancestor names.
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, ${ActualOrdersDependencies.Provider::class.simpleName} not found")
        }
        searchLog.append("\n")
        val activity = activity
        val application = activity?.application
        searchLog.append(
            "Fragment activity is " +
                (if (activity != null) activity::class.simpleName else "not found") +
                " and application " +
                (if (application != null) application::class.simpleName else "app class not found")
        )
        // Precedence is the nearest matching parent fragment, then the activity, then the
        // application; if none matches, an exception is thrown with the search log.
        val dependenciesProvider: Any = parent ?: when {
            activity is ActualOrdersDependencies.Provider -> activity.unsafeCast<Any>()
            application is ActualOrdersDependencies.Provider -> application.unsafeCast<Any>()
            else -> throw IllegalStateException(
                "Can not find suitable dagger provider ${ActualOrdersDependencies.Provider::class.simpleName} " +
                    "for $this, search log: \n $searchLog"
            )
        }
        // The cast holds because every branch that does not throw yields a Provider.
        return ActualOrdersComponent.create(
            (dependenciesProvider as ActualOrdersDependencies.Provider).getOrdersDependencies()
        )
    }

    companion object
}
