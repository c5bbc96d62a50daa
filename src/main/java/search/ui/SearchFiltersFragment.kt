/*
 * Runs the search filter screen: the sort label and sorting dialog, a baggage switch, the filtered
 * ticket count, a pager of trip filters with tabs, and transport mode checkboxes. A Dagger
 * component is built from dependencies found by walking up parent fragments, then the activity,
 * then the application. That component injects this fragment in onPreCreate and child
 * TripFilterFragment instances through inject, and its store backs SearchFiltersViewModel.
 * Observers bound in onViewCreated copy view model state into the views, and clicks and checkbox
 * changes go back to the view model.
 */
package search.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.config5.AppConfigRepo
import util.ParentComponent
import app.di.component.ComponentHolderViewModel
import app.di.component.Dependencies
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.model.TransportMode
import app.ui.pairWith
import app.ui.setClickAction
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.zenvinex.core.main.utils.DaggerUtils
import app.search.filter3.Sorting
import ru.zenvinex.search.ui.R
import ru.zenvinex.search.ui.databinding.FragmentSearchFiltersBinding
import app.search.filters2.FiltersPagerAdapter
import search.ui.dialog.showSortingDialog

class SearchFiltersFragment : BaseFragment(R.layout.fragment_search_filters), TripFilterFragment.TripFilterHost {

    companion object {

        fun newInstance(): Fragment {
            return SearchFiltersFragment()
        }
    }

    override val className: String = "filter"

    @Inject
    lateinit var appConfigurationRepo: AppConfigRepo

    /** Компонент родительского фрагмента поиска **/
    private val parentComponent: ComponentHolderViewModel by lazy {
        // createParentComponent is the factory body for the holder view model, so the provider
        // search runs inside this lazy initialiser.
        getViewModel(
            this,
            ViewModelFactory(ComponentHolderViewModel::class.java) { createParentComponent() },
            ComponentHolderViewModel::class.java
        )
    }

    private val viewModel: SearchFiltersViewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(SearchFiltersViewModel::class.java) {
                // A missing component and a component without a store both throw, so the view
                // model must not be touched until the component exists.
                parentComponent.component?.let { component ->
                    component.store
                        ?: throw IllegalStateException("Component is not created")
                } ?: throw IllegalStateException("Component is not created")
            },
            SearchFiltersViewModel::class.java
        )
    }

    private val binding: FragmentSearchFiltersBinding by viewBinding(FragmentSearchFiltersBinding::bind)

    private val pagerAdapter: FiltersPagerAdapter by lazy {
        FiltersPagerAdapter(childFragmentManager, requireContext())
    }

    /**
     * Only these two ids count as transport checkboxes; a lookup for any other id yields null.
     */
    private val typeByViewId = mapOf(
        R.id.avia to TransportMode.AIRPLANE,
        R.id.rzd to TransportMode.TRAIN
    )

    /** Ищет провайдер зависимостей среди родительских фрагментов, затем в активити и приложении **/
    private fun createParentComponent(): ComponentHolderViewModel {
        // The loop stops at the first ancestor implementing Dependencies.Provider, or at null once
        // the top fragment is passed; each ancestor reached after the direct parent is appended to
        // the log.
        var fragment: Fragment? = parentFragment
        val searchLog = StringBuffer()
        if (fragment != null) {
            searchLog.append("Searching suitable parent fragment from ${fragment::class.simpleName} with steps:")
        } else {
            searchLog.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }
        while (fragment != null && fragment !is Dependencies.Provider) {
            fragment = fragment.parentFragment
            if (fragment != null) {
                searchLog.append(" ${fragment::class.simpleName} ")
            }
        }
        // A trailing colon means no ancestor was appended, for example when the direct parent has
        // no parent of its own.
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, ${Dependencies.Provider::class.simpleName} not found")
        }
        searchLog.append("\n")
        val hostActivity: Activity? = activity
        val application: Application? = hostActivity?.application
        searchLog.append(
            "Fragment activity is " +
                (if (hostActivity != null) hostActivity::class.simpleName else "not found") +
                " and application " +
                (if (application != null) application::class.simpleName else "app class not found")
        )
        // An ancestor fragment wins, then the activity, then the application; when none is a
        // provider, the exception carries the whole search log.
        val provider: Any = fragment ?: when {
            hostActivity is Dependencies.Provider -> DaggerUtils.unsafeCast<Dependencies.Provider>(hostActivity)
            application is Dependencies.Provider -> DaggerUtils.unsafeCast<Dependencies.Provider>(application)
            else -> throw IllegalStateException(
                "Can not find suitable dagger provider ${Dependencies.Provider::class.simpleName} " +
                    "for $this, search log: \n $searchLog"
            )
        }
        // The chosen object must also implement ParentComponent, otherwise this cast throws
        // ClassCastException.
        val dependencies = ((provider as ParentComponent) as Dependencies.Provider).provideDependencies()
        return ComponentHolderViewModel(dependencies)
    }

    /**
     * Child trip filter fragments reach the shared component through this host method.
     */
    override fun inject(target: TripFilterFragment) {
        parentComponent.component?.inject(target)
            ?: throw IllegalStateException("Component is not created")
    }

    /**
     * Injection here fills appConfigurationRepo, which the sorting dialog and carrier label read
     * later.
     */
    override fun onPreCreate() {
        parentComponent.component?.let { it.inject(this) }
            ?: throw IllegalStateException("Component is not created")
    }

    override fun onDestroy() {
        // The transport mode selection is cleared when the fragment is destroyed.
        viewModel.resetTransportModes()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is set before observers start, because the extras count observer calls
        // pagerAdapter.setTripCount and attaches the tabs to this pager.
        binding.filterPager.adapter = pagerAdapter
        observeViewModel()
        observeState()

        binding.sortTypeButton.setClickAction(::onSortButtonClicked)
        binding.clearFilters.setClickAction(viewModel::resetFilters)
        binding.showTicketsButton.setClickAction(viewModel::applyFilters)
    }

    private fun onSortButtonClicked() {
        // Until route data has a value, the click does nothing.
        val currentVariant = viewModel.getRouteData().value?.variant ?: return
        showSortingDialog(
            requireActivity(),
            currentVariant,
            viewModel::selectVariant,
            appConfigurationRepo.getCurrentConfig().isRzdEnabled()
        )
    }

    /**
     * Maps each sorting variant to a short label. Only CARRIER_NAME depends on config: with the
     * rzd flag on it gets sort_by_carrier_short_original, otherwise sort_by_carrier_short.
     */
    private fun getSortLabelResId(variant: Sorting.SortingVariant): Int {
        return when (variant) {
            Sorting.SortingVariant.PRICE -> R.string.sort_by_price_short
            Sorting.SortingVariant.DEPARTURE_TIME -> R.string.sort_by_departure_time_short
            Sorting.SortingVariant.ARRIVAL_TIME -> R.string.sort_by_arrival_time_short
            Sorting.SortingVariant.TRAVEL_TIME -> R.string.sort_by_travel_time_short
            Sorting.SortingVariant.TRANSFERS_COUNT -> R.string.sort_by_transfers_short
            Sorting.SortingVariant.CARRIER_NAME -> {
                if (appConfigurationRepo.getCurrentConfig().isRzdEnabled()) {
                    R.string.sort_by_carrier_short_original
                } else {
                    R.string.sort_by_carrier_short
                }
            }
        }
    }

    private fun observeViewModel() {
        observeViewLifecycle(viewModel.getRouteData()) { data ->
            binding.sortText.setText(getSortLabelResId(data.variant))
        }

        observeViewLifecycle(viewModel.getBaggageState()) { state ->
            val (filter, shouldShow) = state
            updateBaggageSwitch(filter.enabled, shouldShow)
        }

        observeViewLifecycle(viewModel.getPriceLabel()) {
            // A null count becomes 0, which setFlightCount shows as the any-flights text.
            setFlightCount((it.first ?: 0) to it.second)
        }

        observeViewLifecycle(viewModel.getSelectedExtrasCount()) {
            pagerAdapter.setTripCount(it)
            // Tabs appear only for more than one trip. For example, a count of 2 links the tabs to
            // the pager and shows them, while a count of 1 detaches and hides them.
            if (it > 1) {
                binding.tabFilter.setupWithViewPager(binding.filterPager)
                binding.tabFilter.isVisible = true
            } else {
                binding.tabFilter.setupWithViewPager(null)
                binding.tabFilter.isVisible = false
            }
        }
    }

    private fun updateBaggageSwitch(isChecked: Boolean, shouldShow: Boolean) {
        // Visibility and checked state are applied even when the switch is hidden, so it stays in
        // sync for when it is shown again.
        binding.onlyBagggageSwitch.isVisible = shouldShow
        binding.onlyBagggageSwitch.isChecked = isChecked
        if (shouldShow) {
            // The listener is set after isChecked, so the first time it is attached this
            // programmatic change does not reach setWithBaggage.
            binding.onlyBagggageSwitch.setOnCheckedChangeListener { _, newValue ->
                viewModel.setWithBaggage(newValue)
            }
        }
    }

    /**
     * The count is used both to pick the plural form and as the first format argument; the string
     * is the second. For example, (3, label) picks the plural form for 3.
     */
    private fun setFlightCount(filteredTickets: Pair<Int, String>) {
        binding.filteredTicketsCount.text =
            if (filteredTickets.first == 0) {
                getString(R.string.any_flights)
            } else {
                resources.getQuantityString(
                    R.plurals.filtered_flights,
                    filteredTickets.first,
                    filteredTickets.first,
                    filteredTickets.second
                )
            }
    }

    private fun observeState() {
        // The container follows the rzd flag, and each checkbox is shown only when its mapped mode
        // is in the allowed set.
        val container = binding.transportFilters.root
        observeViewLifecycle(
            viewModel.getRzdFilterEnabled().pairWith(viewModel.getAllowedTransportModes())
        ) { (rzdButtonVisible, allowedModes) ->
            container.isVisible = rzdButtonVisible
            getFilterCheckBoxes().forEach { checkbox ->
                checkbox.isVisible = allowedModes.contains(typeByViewId[checkbox.id])
            }
        }
        observeViewLifecycle(viewModel.getSelectedTransportModes()) { selectedModes ->
            checkedChangeListener.enabled = false
            getFilterCheckBoxes().forEach { checkbox ->
                checkbox.isChecked = selectedModes.contains(typeByViewId[checkbox.id])
            }
            checkedChangeListener.enabled = true
        }
        observeViewLifecycle(viewModel.getNewFilterMarkerVisible()) { visible ->
            binding.transportFilters.newFilterMarker.isVisible = visible
        }
        // One shared listener goes on every direct CheckBox child of the container.
        container.children
            .filterIsInstance<CheckBox>()
            .forEach { checkbox ->
                checkbox.setOnCheckedChangeListener(checkedChangeListener)
            }
    }

    /**
     * Only direct children are scanned; checkboxes nested deeper are not included.
     */
    private fun getFilterCheckBoxes(): List<CheckBox> =
        binding.transportFilters.root.children
            .filter { it is CheckBox }
            .map { it as CheckBox }
            .toList()

    /**
     * Declared as an object so the enabled flag can be toggled from observeState.
     */
    private val checkedChangeListener = object : CompoundButton.OnCheckedChangeListener {
        var enabled = true
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (!enabled) return
            // Changes on boxes with ids outside typeByViewId are ignored.
            if (!typeByViewId.keys.contains(buttonView.id)) return
            // The full set is rebuilt from every checked box rather than toggling one mode. For
            // example, avia checked and rzd unchecked gives {AIRPLANE}. getValue throws for a
            // checked box with an unmapped id, so every checkbox in the container must be in
            // typeByViewId.
            viewModel.setTransportModes(
                getFilterCheckBoxes()
                    .filter(CheckBox::isChecked)
                    .map { typeByViewId.getValue(it.id) }
                    .toSet()
            )
        }
    }
}
