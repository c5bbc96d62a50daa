/*
 * Shows a paged list of bonus log entries. Before creation it resolves its dependency component by
 * walking up through the parent fragments, then the activity, then the application, and injects
 * itself. The router and the view model provider are only usable after that step. Once the view
 * exists, it sets up the toolbar and the list, requests further pages as the user scrolls, and
 * renders the view model's log and loading LiveData.
 */
package bonus.history

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bonus.BonusLogViewModel
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.navigation.AppNavigator
import javax.inject.Provider as LazyProvider
import app.result.LazyFactory
import app.ui.delegates.ItemAdapter
import bonus.res.BonusIds
import bonus.res.BonusLayouts
import com.google.android.material.appbar.MaterialToolbar
import di.components.AccountDeps
import di.components.UwTargetInjector as BonusHistoryComponent
import javax.inject.Inject
import ru.zenvinex.api.remote.models.bonus.LogItem
import ru.zenvinex.bonus.databinding.BonusFragmentHistoryBinding
import ru.zenvinex.core.main.utils.DaggerUtils
import viewbinding.BindingDefaults
import by.kirich1409.viewbindingdelegate.viewBinding

class BonusHistoryFragment : BaseFragment(BonusLayouts.bonusFragmentHistory) {

    @Inject
    lateinit var router: AppNavigator

    @Inject
    lateinit var bonusHistoryViewModelProvider: LazyProvider<BonusLogViewModel>

    override val className = "bonus_history"
    /**
     * Built on first access, which onPreCreate triggers. Resolving it before the fragment is
     * attached would find no parent or activity and end in the exception thrown by findComponent.
     */
    private val componentLazy = LazyFactory.create { findComponent() }
    /**
     * Each view holder is handed router, so holders can only be created after injection. Row
     * clicks navigate through it.
     */
    private val adapter = object : ItemAdapter<LogItem>(emptyList()) {
        override fun onCreateViewHolder(parent: ViewGroup, type: Int) = HistoryItemViewHolder(parent, router)
    }
    /**
     * Created lazily through a factory that pulls an instance from the injected provider, so the
     * first access must come after onPreCreate.
     */
    private val viewModelLazy = LazyFactory.create {
        getViewModel(ViewModelFactory(BonusLogViewModel::class.java) { createViewModel() }, BonusLogViewModel::class.java)
    }
    /**
     * Binds to requireView, so it only works while the fragment's view exists.
     */
    private val binding: BonusFragmentHistoryBinding by viewBinding(
        { fragment: Fragment -> BonusFragmentHistoryBinding.bind(fragment.requireView()) },
        BindingDefaults.emptyCallback()
    )

    companion object Factory {
        fun newInstance(): BonusHistoryFragment {
            return BonusHistoryFragment()
        }
    }

    // Looks for the dependencies provider in the parent fragments, then in the activity and the application.
    private fun findComponent(): BonusHistoryComponent {
        var parent = parentFragment
        // Collects the names of the fragments visited so the exception can report the path that
        // was searched.
        val searchLogBuffer = StringBuffer()
        if (parent != null) {
            searchLogBuffer.append("Searching suitable parent fragment from ${parent::class.simpleName} with steps:")
        } else {
            searchLogBuffer.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }

        // Climbs one parent per iteration and stops at the first DepsProvider or when the chain
        // runs out. For a chain A then B, where B is a provider, the log reads "from A with steps:
        // B".
        while (parent !is AccountDeps.DepsProvider && parent != null) {
            parent = parent.parentFragment
            if (parent != null) {
                val nextParentName = parent::class.simpleName
                searchLogBuffer.append(" $nextParentName ")
            }
        }

        // A trailing colon means the loop appended no further parent name.
        if (searchLogBuffer.endsWith(":")) {
            searchLogBuffer.append(" No steps, ${AccountDeps.DepsProvider::class.simpleName} not found")
        }

        searchLogBuffer.append("\n")

        val activity = activity
        val application = activity?.application

        val activityName = activity?.let { it::class.simpleName } ?: "not found"
        val applicationName = application?.let { it::class.simpleName } ?: "app class not found"

        searchLogBuffer.append("Fragment activity is $activityName and application $applicationName")

        // A parent found by the loop wins. Otherwise the activity and then the application are
        // tried. If neither implements the interface, the accumulated search log goes into the
        // exception.
        val depsProvider = if (parent != null) {
            parent
        } else {
            if (activity is AccountDeps.DepsProvider) {
                DaggerUtils.cast<AccountDeps.DepsProvider>(activity)
            } else if (application is AccountDeps.DepsProvider) {
                DaggerUtils.cast<AccountDeps.DepsProvider>(application)
            } else {
                throw IllegalStateException(
                    "Can not find suitable dagger provider " +
                        "${AccountDeps.DepsProvider::class.simpleName} for $this, " +
                        "search log: \n ${searchLogBuffer}"
                )
            }
        }

        // depsProvider's static type is only the common supertype of the branches, so it is cast
        // back before the dependencies are requested.
        return BonusHistoryComponent.create((depsProvider as AccountDeps.DepsProvider).provideDeps())
    }

    private val component: BonusHistoryComponent
        get() = componentLazy.value
    private val recyclerView: RecyclerView
        get() = binding.recyclerview
    private val progressBar: View
        get() = binding.pbText
    private val viewModel: BonusLogViewModel
        get() = viewModelLazy.value

    private fun createViewModel(): BonusLogViewModel = bonusHistoryViewModelProvider.get()

    /**
     * Injection fills router and bonusHistoryViewModelProvider. The adapter's holders and
     * viewModel depend on this having run first.
     */
    override fun onPreCreate() {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialToolbar>(BonusIds.toolbar).setupToolbar(enableArrowUp = true)
        setupRecyclerView()
        observeData()
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
        // Tells RecyclerView that adapter changes do not resize the list itself, so it can skip a
        // full relayout.
        recyclerView.setHasFixedSize(true)
        recyclerView.addOnScrollListener(object : EndlessScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                // Passes the page number reported by the scroll listener when the user nears the
                // end of the list.
                viewModel.loadPage(page)
            }
        })
    }

    private fun observeData() {
        // Each emission replaces the adapter's items with the emitted list instead of appending to
        // them.
        observeViewLifecycle(viewModel.bonusLogsLiveData) { showHistory(it) }
        observeViewLifecycle(viewModel.loadingLiveData) { loading ->
            progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    private fun showHistory(history: List<LogItem>) {
        adapter.setItems(history)
        // The list becomes visible on the first data and is never hidden again here.
        recyclerView.visibility = View.VISIBLE
    }
}
