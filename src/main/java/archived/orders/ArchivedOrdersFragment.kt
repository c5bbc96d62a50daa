/*
 * Shows the archived orders list in a RecyclerView with swipe-to-refresh, an empty view and a
 * retry button, driven by an OrderListViewModel scoped to the host activity. In onPreCreate the
 * fragment injects itself through a component built from an OrdersDependencies.Provider, found by
 * climbing parent fragments and then trying the activity and the application. onViewCreated binds
 * the layout, builds the adapter and listeners, and then subscribes to the archived streams.
 * onResume reloads the ARCHIVED category, and onDestroyView unregisters the adapter observer and
 * releases the adapter and binding.
 */
package archived.orders

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.fragment.BaseFragment
import app.orders.ui.OrdersAdapter
import app.ui.applyRefreshColors
import app.ui.getFirstVisibleItemPosition
import app.ui.getLastVisibleItemPosition
import app.ui.observeAdapterChanges
import app.ui.addOnScrolledListener
import app.ui.scrollToTop
import airline.api.AirlinesRepo
import orderlist.OrderListViewModel
import binding.lazy.BinderDelegate
import ru.zenvinex.core.main.model.OrderCategory
import ru.zenvinex.core.main.utils.unsafeCast as findProvider
import ru.zenvinex.orderslist.ui.R
import ru.zenvinex.orderslist.ui.databinding.FragmentArchivedOrdersBinding
import app.locale2.Identifiable
import orders.OrdersDependencies
import util.OrdersUiComponent as DaggerProvider
import javax.inject.Provider
import javax.inject.Inject

class ArchivedOrdersFragment : BaseFragment(R.layout.fragment_archived_orders) {

    /**
     * Used only by the factory below, so injection must already have happened when viewModel is
     * first read.
     */
    @Inject
    lateinit var ordersListViewModelProvider: Provider<OrderListViewModel>

    @Inject
    lateinit var airlinesRepo: AirlinesRepo

    /**
     * Nullable so onDestroyView can drop it; the fragment can outlive its view.
     */
    private var adapter: OrdersAdapter? = null
    /**
     * Kept so the same observer instance can be unregistered in onDestroyView.
     */
    private var adapterDataObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Activity scope means the factory runs only when the activity's store has no
     * OrderListViewModel yet; otherwise the existing instance is shared and the provider is not
     * called.
     */
    private val viewModel: OrderListViewModel by activityViewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return ordersListViewModelProvider.get() as T
            }
        }
    }

    /**
     * Resolved on first access, which is the inject call in onPreCreate, so the provider search
     * runs then.
     */
    private val daggerProvider: DaggerProvider by lazy { findDaggerProvider() }

    override val className: String = "orders_archived"

    /**
     * Must run before airlinesRepo or viewModel are touched, since both depend on the injected
     * fields.
     */
    override fun onPreCreate() {
        daggerProvider.inject(this)
    }

    private val ui by BinderDelegate { FragmentArchivedOrdersBinding.bind(requireView()) }

    /**
     * The observer is unregistered before adapter is nulled because the reference is needed to
     * unregister; the RecyclerView's adapter is cleared before unbind while the binding is still
     * available.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapterDataObserver?.run {
            adapter?.unregisterAdapterDataObserver(this)
        }
        adapter = null
        ui.binding?.run {
            recyclerView.adapter = null
        }
        ui.unbind()
    }

    /**
     * Reloads on every resume, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadCategory(OrderCategory.ARCHIVED)
    }

    /**
     * bind() must come first because initViews and observeViewModel skip their work when
     * ui.binding is null. initViews runs before observing so that the adapter exists when the
     * first items arrive; otherwise updateAdapter would drop them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ui.bind()
        initViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        val viewModel = viewModel
        ui.binding?.let { binding ->
            viewModel.archivedOrders.observeViewLifecycle(::updateAdapter)
            viewModel.archivedLoading.observeViewLifecycle { binding.swipeRefresh.isRefreshing = it }
            viewModel.archivedVisible.observeViewLifecycle { updateEmptyViewVisibility(binding, it) }
        }
    }

    /**
     * Acts only when the flag is false. For example, visible=false with 0 items shows the empty
     * view, but with a null adapter null == 0 is false, so it is hidden. When the flag is true,
     * the empty view keeps its current state.
     */
    private fun updateEmptyViewVisibility(binding: FragmentArchivedOrdersBinding, visible: Boolean) {
        if (!visible) {
            binding.emptyView.isVisible = adapter?.itemCount == 0
        }
    }

    private fun updateAdapter(items: List<Identifiable<*>>) {
        adapter?.setItems(items)
    }

    private fun initViews() {
        ui.binding?.run {
            // The item click goes straight to the shared view model.
            adapter = OrdersAdapter(airlinesRepo = airlinesRepo, onItemClicked = viewModel::onItemClick)
            recyclerView.adapter = adapter
            // Each scroll callback asks for more data, passing the last visible position.
            recyclerView.addOnScrolledListener { onRecyclerScrolled(it) }
            registerAdapterObserver()
            swipeRefresh.applyRefreshColors()
            swipeRefresh.setOnRefreshListener { onRefresh() }
            retryButton.setOnClickListener { onRetryClick(it) }
        }
    }

    /**
     * loadMore receives the raw last visible position; the view model decides whether more is
     * needed.
     */
    private fun onRecyclerScrolled(recyclerView: RecyclerView) {
        viewModel.loadMore(recyclerView.getLastVisibleItemPosition(), OrderCategory.ARCHIVED)
    }

    private fun onRefresh() {
        viewModel.loadCategory(OrderCategory.ARCHIVED)
    }

    /**
     * Retry goes through onSearchClicked rather than loadCategory, unlike refresh and resume.
     */
    private fun onRetryClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.onSearchClicked(OrderCategory.ARCHIVED)
    }

    /**
     * Any reported range change hides the empty view. The list scrolls to the top only when it
     * already shows position 0 and exactly one item changed at position 0. For example, (0, 1)
     * scrolls, while (0, 3) or (5, 1) do not.
     */
    private fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        ui.binding?.run {
            emptyView.visibility = View.GONE
            with(recyclerView) {
                if (getFirstVisibleItemPosition() == 0 && positionStart == 0 && itemCount == 1) {
                    scrollToTop()
                }
            }
        }
    }

    private fun registerAdapterObserver() {
        adapterDataObserver = adapter?.observeAdapterChanges(onItemRangeChanged = ::onItemRangeChanged)
    }

    /**
     * Builds a text log while searching so that the error thrown on failure explains which hosts
     * were checked.
     */
    private fun findDaggerProvider(): DaggerProvider {
        val log = StringBuffer()

        fun Any.name() = this.javaClass.kotlin.simpleName

        // Поиск родительского фрагмента, предоставляющего DI
        var fragment: Fragment? = parentFragment
        // Starts from the direct parent; if there is none, the loop is skipped and the activity or
        // application fallback is used.
        var provider: Any? = fragment
        log.append(
            provider?.let { "Searching suitable parent fragment from ${it.name()} with steps:" }
                ?: "Fragment ${this.name()} doesn't have a parent fragment."
        )
        // Climbs the parentFragment chain until an OrdersDependencies.Provider is found or the chain ends
        // with null.
        while (provider != null && provider !is OrdersDependencies.Provider) {
            // Moves one level up. A null parent ends the loop with provider null.
            fragment = fragment?.parentFragment
            provider = fragment
            if (provider != null) {
                log.append(" ${provider.name()} ")
            }
        }
        // The log ends with ':' only when a parent exists and no step was added after the opening message.
        log.takeIf { it.endsWith(':') }?.append(" No steps, ${OrdersDependencies.Provider::class.java.kotlin.simpleName} not found")

        // Fallback поиск DI из активити и приложнения
        val activity: Activity? = activity
        val application: Application? = activity?.application
        log.append("\n").append(
            "Fragment activity is ${if (activity != null) activity.name() else "not found"} and application ${if (application != null) application.name() else "app class not found"}"
        )
        // The activity and application are tried only when no fragment in the chain qualifies,
        // with the activity checked first. If neither implements the interface, error throws
        // IllegalStateException carrying the log.
        if (provider == null) {
            provider = if (activity is OrdersDependencies.Provider) {
                activity.findProvider<OrdersDependencies.Provider>()
            } else if (application is OrdersDependencies.Provider) {
                application.findProvider<OrdersDependencies.Provider>()
            } else {
                error(
                    "Can not find suitable dagger provider ${OrdersDependencies.Provider::class.java.kotlin.simpleName} for $this, search log: \n ${log}"
                )
            }
        }
        // Every path that reaches this line holds an OrdersDependencies.Provider, whose
        // dependencies are wrapped into the orders UI component.
        return DaggerProvider.create((provider as OrdersDependencies.Provider).getOrdersDependencies())
    }

    companion object

}
