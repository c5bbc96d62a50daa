/*
 * Shows a passenger list backed by a view model. The toolbar add item and the empty view's button
 * both call addPassenger, and tapping a row calls submitPassenger. onPreCreate must inject the
 * factory before anything touches viewModel, because the lazy view model reads that lateinit field
 * through provideViewModel. The dependency component comes from the nearest provider, searched in
 * order through the parent fragments, the activity and the application. Each view creation sets up
 * the toolbar, the list and the observers, then asks the view model to load.
 */
package app.notebook

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.ui.menu.MenuItemClickListener as MenuClickListener
import app.navigation.AppNavigator
import app.ui.intArgumentLazy
import app.ui.withArguments
import app.ui.delegates.DelegatingItemList
import app.ui.observeAll
import app.ui.observeNonNull
import app.ui.getErrorDialogInfo
import by.kirich1409.viewbindingdelegate.viewBinding
import injection.Component
import injection.ComponentDeps
import javax.inject.Inject
import ru.zenvinex.api.account.model.account_get.Passenger
import ru.zenvinex.core.android.views.ListDividerDecoration
import ru.zenvinex.core.main.utils.unsafeCast
import ru.zenvinex.notebook.R
import ru.zenvinex.notebook.databinding.FeatureNotebookFragmentNotebookBinding
import notebook.NotebookPassengersViewModel as NotebookViewModel

class NotebookFragment : BaseFragment(R.layout.feature_notebook_fragment_notebook) {

    @Inject
    lateinit var notebookViewModelFactory: NotebookViewModel.Factory
    private val binding by viewBinding(FeatureNotebookFragmentNotebookBinding::bind)
    /**
     * The view model is created on first access with the factory and the request id argument. That
     * first access happens in onViewCreated, after injection.
     */
    private val viewModel: NotebookViewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(NotebookViewModel::class.java, ::provideViewModel),
            NotebookViewModel::class.java,
        )
    }
    /**
     * Falls back to -1 when the argument is absent. provideViewModel passes this id to the
     * factory.
     */
    private val passengerRequestId: Int by intArgumentLazy(ARG_PASSENGER_REQUEST_ID, -1)
    /**
     * Built lazily because it captures viewModel::submitPassenger, which needs the injected
     * factory.
     */
    private val adapter: DelegatingItemList<Passenger> by lazy {
        createDelegate(viewModel::submitPassenger)
    }
    private val component: Component by lazy { createComponent() }
    /**
     * Reads the menu through the binding, so it can only be used while the view exists. Returns
     * true only for the add item, leaving every other item unhandled.
     */
    private val menuItemClickListener = object : MenuClickListener({ binding.toolbar.menu }) {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.userNotebook_menu_add -> {
                    viewModel.addPassenger()
                    true
                }

                else -> false
            }
        }
    }

    override fun onPreCreate() {
        component.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first.
        closeHostScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        initViews()
        observeState()
        // Runs on each view creation, so a recreated view reloads the list.
        viewModel.loadPassengers()
    }

    private fun observeState() {
        viewModel.errors.observeAll(viewLifecycleOwner) { showError(it) }
        viewModel.passengers.observeNonNull(viewLifecycleOwner) { updateAdapter(it) }
        viewModel.loading.observeNonNull(viewLifecycleOwner) { showProgress(it) }
    }

    /**
     * A null error hides the error layout. If getErrorDialogInfo yields null, the text is cleared
     * but the layout is still shown.
     */
    private fun showError(error: Throwable?) = with(binding) {
        if (error != null) {
            errorText.text = getErrorDialogInfo(requireContext(), error)?.message
            errorLayout.isVisible = true
        } else {
            errorLayout.isVisible = false
        }
    }

    /**
     * Always hides the empty view. updateAdapter shows it again only when a list arrives empty, so
     * a later loading emission can hide an empty state.
     */
    private fun showProgress(isLoading: Boolean) = with(binding) {
        progressbar.isVisible = isLoading
        emptyView.isVisible = false
    }

    private fun provideViewModel(): NotebookViewModel {
        return notebookViewModelFactory.create(passengerRequestId)
    }

    private fun updateAdapter(passengers: List<Passenger>) = with(binding) {
        emptyView.isVisible = passengers.isEmpty()
        adapter.items = passengers
        // Redraws the whole list, because items are replaced wholesale with no diffing.
        adapter.notifyDataSetChanged()
    }

    private fun initViews() {
        binding.userNotebookRvList.adapter = adapter
        binding.userNotebookRvList.addItemDecoration(ListDividerDecoration(binding.userNotebookRvList.context))
        // The empty view's button and the toolbar add item both go to the same view model call.
        binding.emptyView.setOnButtonClickListener(viewModel::addPassenger)
    }

    // Looks for the dependencies provider in the parent fragments, then in the activity, then in the application.
    private fun createComponent(): Component {
        // Starts at the direct parent. If that parent is already a provider, the loop below never
        // runs.
        var parent: Fragment? = parentFragment
        val searchLog = StringBuffer()
        if (parent != null) {
            searchLog.append("Searching suitable parent fragment from ${parent::class.simpleName} with steps:")
        } else {
            searchLog.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }
        // Stops at the first ancestor that is a provider or at the top of the chain. For example,
        // with parents A then B where only B provides, the log reads "from A with steps: B" and
        // parent ends as B.
        while (parent != null && parent !is ComponentDeps.Provider) {
            parent = parent.parentFragment
            if (parent != null) {
                searchLog.append(" ${parent::class.simpleName} ")
            }
        }
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, ${ComponentDeps.Provider::class.simpleName} not found")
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
        // A non-null parent here must be a provider, since the loop only exits early on one.
        // Otherwise the activity is tried before the application, and failing both throws with the
        // search log attached.
        val provider: Any = parent ?: when {
            activity is ComponentDeps.Provider -> unsafeCast<ComponentDeps.Provider>(activity)
            application is ComponentDeps.Provider -> unsafeCast<ComponentDeps.Provider>(application)
            else -> throw IllegalStateException(
                "Can not find suitable dagger provider ${ComponentDeps.Provider::class.simpleName} " +
                    "for $this, search log: \n $searchLog"
            )
        }
        // Any of the three branches yields a provider, so this cast holds.
        val deps = (provider as ComponentDeps.Provider).provideComponentDeps()
        return Component.create(deps)
    }

    private fun setupToolbar() = with(binding) {
        toolbar.setupToolbar(enableArrowUp = true)
        toolbar.setOnMenuItemClickListener(menuItemClickListener)
    }

    companion object {
        private const val ARG_PASSENGER_REQUEST_ID = "ARG_PASSENGER_REQUEST_ID"

        /**
         * An ActionRequest contributes its id and an Int is used as is. Any other value, including
         * null, stores a null id.
         */
        fun newInstance(data: Any?): NotebookFragment {
            val id = when (data) {
                is AppNavigator.ActionRequest -> data.id
                else -> data as? Int
            }

            return NotebookFragment().withArguments(
                ARG_PASSENGER_REQUEST_ID to id,
            )
        }
    }
}
