/*
 * Hosts the search results screen as Compose content inside a fragment. An activity-scoped holder
 * builds the screen component once, from dependencies found in parent fragments, then the
 * activity, then the application. Both the filter and results view models come from that
 * component. The source argument stored by newInstance is read lazily and passed to the results
 * factory, and the composition forwards user events back to both view models.
 */
package app.component6

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.flags.FeatureFlags
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.inject.SearchScreenDependencies
import app.resources3.SearchResultsScreenArgs
import app.resources3.StringResourceIds
import app.component8.ComponentViewModel
import app.component8.ScreenComponent
import app.search.filters.SearchFiltersViewModel
import text.UiText
import app.theme.AppTheme
import app.ui.showSnackbarWithAction
import app.ui.withArguments as withArgs
import ru.zenvinex.core.main.utils.DaggerUtils

class SearchResultsComposeFragment : BaseFragment() {

    /**
     * Scoped to the activity, so fragments of one activity share this holder and its component;
     * the factory lambda, and with it the dependency lookup, runs only when the activity's store
     * has no holder yet.
     */
    private val searchViewModelHolder: ComponentViewModel<ScreenComponent> by lazy {
        val factory = ViewModelFactory(ComponentViewModel::class.java) {
            ComponentViewModel {
                val searchDependencies = findSearchScreenDependencies()

                ScreenComponent.create(searchDependencies)
            }
        }
        getViewModel(requireActivity(), factory, ComponentViewModel::class.java) as ComponentViewModel<ScreenComponent>
    }

    /**
     * Kept in this fragment's store, but the instance is the component's featureApi, so this first
     * creates the shared holder.
     */
    private val filterViewModel: SearchFiltersViewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(SearchFiltersViewModel::class.java) {
                resolveFilterViewModelFrom(searchViewModelHolder)
            },
            SearchFiltersViewModel::class.java,
        )
    }

    /**
     * Read on first use only. It throws when there are no arguments; PARAM_SOURCE is null for the
     * screens opened without a source (SearchResultsScreenArgs' default: links, restart_search).
     */
    private val source: String? by lazy {
        val bundle = arguments ?: throw RuntimeException("No arguments passed")
        bundle.get(PARAM_SOURCE) as String?
    }
    /**
     * First use reads source, so missing arguments throw here; the source reaches the router host
     * only when this fragment's store has no instance yet.
     */
    private val searchViewModel: SearchResultsViewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(SearchResultsViewModel::class.java) {
                resolveSearchViewModelFrom(
                    source = source,
                    componentViewModel = searchViewModelHolder,
                )
            },
            SearchResultsViewModel::class.java,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view's lifecycle rather than the fragment's.
            setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val searchState by searchViewModel.stateFlow
                val priceChartUiState by searchViewModel.priceChartState
                val resultsUiState by filterViewModel.filterStateFlow

                AppTheme {
                    // The snackbar is shown on this ComposeView, with the callback passed as its
                    // action.
                    SearchResultsScreenContent(
                        onClose = ::navigateBack,
                        form = searchState,
                        onFormEvent = searchViewModel::handleEvent,
                        onFilterEvent = filterViewModel::handleEvent,
                        showToast = { action -> showToastMessage(this, action) },
                        priceChartState = priceChartUiState,
                        onPriceChartInteraction = searchViewModel::onTriggerPriceChartEvent,
                        resultsUiState = resultsUiState,
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Called on every start, not once per fragment.
        searchViewModel.observeFeatureFlag()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the global flag off on each view creation, which comes before onStart.
        FeatureFlags.setEnabled(false)
    }

    private fun showToastMessage(target: View, action: () -> Unit) {
        target.showSnackbarWithAction(
            UiText.fromRes(StringResourceIds.snackbarMessage),
            UiText.fromRes(StringResourceIds.snackbarAction),
            action,
        )
    }

    // Ищет провайдер зависимостей среди родительских фрагментов, затем у активити и приложения
    private fun findSearchScreenDependencies(): SearchScreenDependencies {
        val fragment: Fragment = this
        // Climbs the parent-fragment chain until a Provider is found or parents run out; visited
        // class names go into the log, which is used only in the failure message.
        var parentFragment = fragment.parentFragment
        var provider: Any? = parentFragment
        val log = StringBuffer()
        if (provider != null) {
            log.append("Searching suitable parent fragment from ${provider::class.simpleName} with steps:")
        } else {
            log.append("Fragment ${fragment::class.simpleName} doesn't have a parent fragment.")
        }
        while (provider != null && provider !is SearchScreenDependencies.Provider) {
            parentFragment = parentFragment?.parentFragment
            provider = parentFragment
            if (provider != null) {
                log.append(" ${provider::class.simpleName} ")
            }
        }
        // Still ends with ':' when no name was appended, e.g. parent A is not a Provider and has
        // no parent, so one loop pass appends nothing.
        if (log.endsWith(':')) {
            log.append(" No steps, ${SearchScreenDependencies.Provider::class.simpleName} not found")
        }
        log.append("\n")
        val activity = fragment.activity
        val application = activity?.application
        log.append(
            "Fragment activity is " +
                (if (activity != null) activity::class.simpleName else "not found") +
                " and application " +
                (if (application != null) application::class.simpleName else "app class not found")
        )
        // No fragment matched, so the activity is tried before the application; only these go
        // through DaggerUtils.resolveProvider, while a matched fragment is used as it is.
        if (provider == null) {
            provider = if (activity is SearchScreenDependencies.Provider) {
                DaggerUtils.resolveProvider(activity)
            } else {
                if (application !is SearchScreenDependencies.Provider) {
                    // Reached only when no fragment, the activity and the application all fail the
                    // Provider check.
                    throw IllegalStateException(
                        "Can not find suitable dagger provider ${SearchScreenDependencies.Provider::class.simpleName}" +
                            " for $fragment, search log: \n $log"
                    )
                }
                DaggerUtils.resolveProvider(application)
            }
        }
        // The loop ends only on a Provider or null, and both fallbacks first check the type of the
        // object they resolve.
        return (provider as SearchScreenDependencies.Provider).provideSearchScreenDependencies()
    }

    companion object {

        /**
         * Stores only the source, possibly null, which the fragment reads back through source.
         */
        fun newInstance(args: SearchResultsScreenArgs): SearchResultsComposeFragment {
            return withArgs(
                SearchResultsComposeFragment(),
                PARAM_SOURCE to args.source,
            )
        }

        private const val PARAM_SOURCE = "PARAM_SOURCE"

        private fun resolveFilterViewModelFrom(
            componentViewModel: ComponentViewModel<ScreenComponent>,
        ): SearchFiltersViewModel {
            // The `!!` throws if the holder's component is null.
            return componentViewModel.component!!.featureApi
        }

        private fun resolveSearchViewModelFrom(
            source: String?,
            componentViewModel: ComponentViewModel<ScreenComponent>,
        ): SearchResultsViewModel {
            return componentViewModel.component!!.routerHost.create(source)
        }
    }
}
