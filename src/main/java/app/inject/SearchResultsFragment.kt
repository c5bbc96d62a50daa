/*
 * Builds the search results screen in code, with no layout file: a header row with close, search
 * line and filters sits above a frame that stacks the list, a spinner and a message. The view
 * model comes from a ScreenComponent kept in an activity-scoped holder. The fragment observes the
 * search parameters to fill the search line and the results to switch between the three body
 * views. Taps go straight to the view model's subscribe methods. The first visible row is handed
 * over when the view is torn down and scrolled back to on each success.
 */
package app.inject

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.text.asString
import app.component8.ComponentViewModel
import app.component8.ScreenComponent
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.resources3.R
import app.resources3.SearchResultsScreenArgs
import app.search.variant.FilterItem
import app.search.variant.ResetFilters
import app.search.variant.ShowOnlyDirect
import app.search.variant.ShowOnlyWithLuggage
import app.search.variant.TripsScreenFactory
import app.search.variant.VariantGroupFilterItem
import app.search.variant.ViewHolderFactory
import app.ui.delegates.CompositeItemsAdapter
import app.ui.withArguments
import app.util4.Outcome
import ru.zenvinex.core.main.utils.DaggerUtils

/**
 * The search results screen in its view form (SearchScreenFactory opens it while the Compose
 * screen's flag is off): the search line, the list that SearchResultsViewModel builds (placeholder
 * banner, quick filters, the variant groups, the railway banner), and its loading and error states.
 */
class SearchResultsFragment : BaseFragment() {

    /** Owned by the activity, like the Compose screen's, so both screens share one search graph. */
    private val componentHolder: ComponentViewModel<ScreenComponent> by lazy {
        // The owner passed below is requireActivity(), so the holder lives in the activity's view
        // model store rather than this fragment's.
        val factory = ViewModelFactory(ComponentViewModel::class.java) {
            ComponentViewModel { ScreenComponent.create(findSearchScreenDependencies()) }
        }
        // The class literal carries no type argument, so the result is cast to the ScreenComponent
        // holder that the factory above builds.
        @Suppress("UNCHECKED_CAST")
        getViewModel(requireActivity(), factory, ComponentViewModel::class.java) as ComponentViewModel<ScreenComponent>
    }

    /**
     * Created on first use. The !! throws a NullPointerException if the holder has no component.
     * The source is null when the fragment was made without newInstance's arguments.
     */
    private val viewModel: SearchResultsViewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(SearchResultsViewModel::class.java) {
                componentHolder.component!!.navigatorHost.create(arguments?.getString(PARAM_SOURCE))
            },
            SearchResultsViewModel::class.java,
        )
    }

    private lateinit var searchLine: TextView
    private lateinit var list: RecyclerView
    private lateinit var progress: ProgressBar
    private lateinit var message: TextView
    private lateinit var adapter: CompositeItemsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val component = componentHolder.component!!
        // Five delegates share one adapter. The two search-variant factories get onItemAction so
        // row taps reach the view model.
        adapter = CompositeItemsAdapter(
            app.social.ui.createDelegate(),
            ViewHolderFactory.create(::onItemAction),
            objectitem.create(),
            TripsScreenFactory.create(::onItemAction, component.resourcesProvider, component.analytics),
            ui.view.viewHolderFactory(),
        )
        // Tapping the search line asks for a refresh, the same call that ResetFilters makes.
        searchLine = TextView(context).apply {
            setPadding(PADDING, PADDING, PADDING, PADDING)
            setOnClickListener { viewModel.subscribeRefresh() }
        }
        val close = Button(context).apply {
            setText(R.string.close)
            setOnClickListener { viewModel.subscribeSearchState() }
        }
        val filters = Button(context).apply {
            setText(R.string.filtersTitle)
            setOnClickListener { viewModel.subscribeCacheRefresh() }
        }
        val header = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(close)
            // Width 0 with weight 1 lets the search line take whatever width the two buttons
            // leave.
            addView(searchLine, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(filters)
        }
        list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SearchResultsFragment.adapter
        }
        progress = ProgressBar(context)
        message = TextView(context).apply { gravity = Gravity.CENTER }
        // The three body views overlap in one frame, and showResults makes exactly one of them
        // visible for each state.
        val body = FrameLayout(context).apply {
            addView(list, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(progress, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            addView(message, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(header, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(body, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts in the loading state, so the spinner shows and the list stays hidden until the
        // first result arrives.
        showResults(Outcome.Loading)
        // Joins route, date text and passenger count with commas and drops empty parts. With
        // departure A, no arrival and 2 passengers, the route is just A. With both ends null the
        // route is dropped, leaving the date and 2.
        observe(viewModel.getSearchParams()) { data ->
            val route = listOfNotNull(data.oneWayTripDeparture, data.oneWayTripArrival).joinToString(" — ")
            searchLine.text = listOf(route, data.tripDateText.asString(requireContext()), data.totalPassengerCount.toString())
                .filter { it.isNotEmpty() }
                .joinToString(", ")
        }
        // Only the first element of the pair is used.
        observe(viewModel.getResultsWithOneWay()) { (results, _) -> showResults(results) }
    }

    override fun onStart() {
        super.onStart()
        viewModel.subscribeIfEnabled()
    }

    /**
     * The position is read before super.onDestroyView. NO_POSITION (-1), as for an empty list,
     * skips setPosition and keeps the stored value.
     */
    override fun onDestroyView() {
        // The first shown row is kept so the list opens at the same place when the view comes back.
        (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            .takeIf { it != RecyclerView.NO_POSITION }
            ?.let(viewModel::setPosition)
        super.onDestroyView()
    }

    private fun showResults(results: Outcome<List<Any>>) {
        progress.isVisible = results is Outcome.Loading
        list.isVisible = results is Outcome.Success
        message.isVisible = results is Outcome.Failure || results is Outcome.Empty
        // On success the list is replaced, fully rebound and scrolled to the stored position. This
        // runs on every success, so a later update also jumps back there.
        when (results) {
            is Outcome.Success -> {
                adapter.setItems(results.value)
                adapter.notifyDataSetChanged()
                list.scrollToPosition(viewModel.getPosition())
            }
            is Outcome.Failure -> message.setText(R.string.search_results_unexpected_error_title)
            Outcome.Empty -> message.setText(R.string.search_results_empty_error_title)
            Outcome.Loading -> Unit
        }
    }

    /**
     * Both item factories report taps here, and each action kind maps to exactly one view model
     * call.
     */
    private fun onItemAction(action: FilterItem) {
        when (action) {
            is VariantGroupFilterItem -> viewModel.subscribeSelectedVariant(action.variantGroup, action.boosters)
            is ShowOnlyDirect -> viewModel.subscribeDirectFilter(action.isDirect)
            is ShowOnlyWithLuggage -> viewModel.subscribeBaggageFilter(action.isBaggageIncluded)
            ResetFilters -> viewModel.subscribeRefresh()
        }
    }

    /** The nearest parent fragment that gives the search graph's dependencies, else the activity, else the application. */
    private fun findSearchScreenDependencies(): SearchScreenDependencies {
        var fragment: Fragment? = parentFragment
        while (fragment != null && fragment !is SearchScreenDependencies.Provider) {
            fragment = fragment.parentFragment
        }
        // Parent fragments are walked first and the nearest Provider wins. After them the activity
        // and then the application are tried. The exception names the missing provider type and
        // this fragment.
        val provider: Any = fragment ?: activity?.takeIf { it is SearchScreenDependencies.Provider }
            ?: activity?.application?.takeIf { it is SearchScreenDependencies.Provider }
            ?: throw IllegalStateException("Can not find ${SearchScreenDependencies.Provider::class.simpleName} for $this")
        return DaggerUtils.resolveProvider<SearchScreenDependencies.Provider>(provider).provideSearchScreenDependencies()
    }

    companion object {

        private const val PARAM_SOURCE = "PARAM_SOURCE"
        /**
         * setPadding takes pixels, so this is 24 raw pixels and looks smaller on denser screens.
         */
        private const val PADDING = 24

        /**
         * Only the args' source is stored, under PARAM_SOURCE, and the view model factory reads it
         * back.
         */
        fun newInstance(args: SearchResultsScreenArgs): SearchResultsFragment {
            return withArguments(SearchResultsFragment(), PARAM_SOURCE to args.source)
        }
    }
}
