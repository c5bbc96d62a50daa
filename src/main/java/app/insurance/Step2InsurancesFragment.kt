/*
 * Hosts the insurance-details bottom sheet. It resolves a dependency component from the nearest
 * provider among the parent fragments, the activity or the application, keeps it in a
 * ComponentViewModel, and takes the details view model from that component. Once the view exists,
 * it binds a recycler adapter and renders each LiveData update as a header, items, footer and
 * details list. It also routes adapter actions and the close button to the view model.
 */
package app.insurance

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import util.ParentComponent
import app.fragment.BaseBottomSheetFragment
import app.fragment.ExpandedState
import app.fragment.ViewModelFactory
import app.fragment.getViewModel as obtainViewModel
import app.insurance.di.Step2InsurancesComponent
import app.insurance.di.Step2InsurancesDependencies
import app.insurance.list.InsuranceAction
import app.insurance.list.InsuranceListItem
import app.insurance.list.createInsurancesAdapter
import app.mainflow.component.ComponentViewModel
import app.ui.delegates.CompositeItemsAdapter
import binding.lazy.BinderDelegate as BindingProperty
import ru.zenvinex.core.main.utils.DaggerUtils
import ru.zenvinex.mainflow.R
import ru.zenvinex.mainflow.databinding.Step2InsurancesFragmentBinding

class Step2InsurancesFragment : BaseBottomSheetFragment(R.layout.step_2_insurances_fragment) {
  /**
   * Holding the component in a view model means the factory, and so createComponent, runs only
   * when no instance exists yet.
   */
  private val componentLazy by lazy {
    val factory = ViewModelFactory(ComponentViewModel::class.java) { ComponentViewModel { createComponent() } }
    obtainViewModel(this, factory, ComponentViewModel::class.java) as ComponentViewModel<Step2InsurancesComponent>
  }

  /**
   * Scoped to this fragment, so it is cleared together with the fragment-scoped component; the
   * component builds it only when none exists yet.
   */
  private val viewModel by lazy {
    val factory = ViewModelFactory(Step2InsurancesDetailsViewModel::class.java) {
      // The !! throws if the component view model holds no component when this factory runs.
      componentLazy.component!!.viewModel()
    }
    obtainViewModel(this, factory, Step2InsurancesDetailsViewModel::class.java)
  }
  private val ui by BindingProperty { Step2InsurancesFragmentBinding.bind(requireView()) }

  private val screenConfig = ExpandedState(true)
  private var adapter: CompositeItemsAdapter? = null

  override fun getSheetState(): ExpandedState = screenConfig

  override fun onPreCreate() {
    super.onPreCreate()
    // Touching the lazy property forces the component to be created or fetched here rather than on
    // first use.
    componentLazy
  }

  override fun onFirstCreate() {
    super.onFirstCreate()
    viewModel.trackScreenShown()
  }

  override fun onDestroyView() {
    ui.unbind()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ui.bind()
    adapter = createInsurancesAdapter(viewModel.currencyTool, ::handleAction)

    ui.binding?.apply {
      recyclerView.adapter = adapter
      // The lambda reads the container's measured height on each call rather than once, so the
      // decoration follows later layout passes.
      recyclerView.addItemDecoration(
        InsurancesItemDecoration { containerLayout.measuredHeight }
      )
      button.setOnClickListener(::onCloseClicked)
    }

    viewModel.detailsLiveData.observe(::renderInsurances)
  }

  // Looks up the dependencies provider in the parent fragments, then in the activity and the application
  private fun createComponent(): Step2InsurancesComponent {
    var fragment: Fragment? = parentFragment
    val searchLog = StringBuffer()
    if (fragment != null) {
      searchLog.append("Searching suitable parent fragment from ${fragment::class.simpleName} with steps:")
    } else {
      searchLog.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
    }
    // Stops at the first ancestor implementing the provider interface and logs each visited class
    // name; if none qualifies, fragment ends up null and the fallback below applies.
    while (fragment != null && fragment !is Step2InsurancesDependencies.Provider) {
      fragment = fragment.parentFragment
      if (fragment != null) {
        searchLog.append(" ${fragment::class.simpleName} ")
      }
    }
    // True when a parent existed but the loop appended no class names after the opening sentence.
    if (searchLog.endsWith(':')) {
      searchLog.append(" No steps, ${Step2InsurancesDependencies.Provider::class.simpleName} not found")
    }
    searchLog.append("\n")
    val hostActivity = activity
    val application = hostActivity?.application
    searchLog.append(
      "Fragment activity is ${if (hostActivity != null) hostActivity::class.simpleName else "not found"}" +
        " and application ${if (application != null) application::class.simpleName else "app class not found"}"
    )
    // A fragment found in the loop wins; otherwise the activity is tried before the application,
    // and if neither qualifies, the exception message carries the search log.
    val provider: Any = fragment ?: when {
      hostActivity is Step2InsurancesDependencies.Provider -> DaggerUtils.asProvider<Step2InsurancesDependencies.Provider>(hostActivity)
      application is Step2InsurancesDependencies.Provider -> DaggerUtils.asProvider<Step2InsurancesDependencies.Provider>(application)
      else -> throw IllegalStateException(
        "Can not find suitable dagger provider ${Step2InsurancesDependencies.Provider::class.simpleName}" +
          " for $this, search log: \n $searchLog"
      )
    }
    // The found object must also implement ParentComponent, or this cast throws a
    // ClassCastException.
    val dependenciesProvider = (provider as ParentComponent) as Step2InsurancesDependencies.Provider
    return Step2InsurancesComponent.factory().create(dependenciesProvider.step2InsurancesDependencies())
  }

  private fun renderInsurances(detailsModel: InsuranceItemList?) {
    // Updates that arrive before onViewCreated has built the adapter are dropped.
    val adapter = adapter ?: return

    (
      detailsModel?.items?.let {
        // For two insurances A and B this yields six rows: Header, Item A, Item B, Footer, Detail
        // A, Detail B. A null model or null items gives an empty list, which clears the adapter.
        buildList<InsuranceListItem> {
          this += InsuranceListItem.Header
          this += it.map(InsuranceListItem::Item)
          this += InsuranceListItem.Footer
          this += it.map(InsuranceListItem::Detail)
        }
      } ?: emptyList()
      ).apply {
      adapter.setItems(this)
      // Redraws every row, since the list is replaced wholesale without diffing.
      adapter.notifyDataSetChanged()
    }
  }

  /**
   * Each action type maps to exactly one view-model handler.
   */
  private fun handleAction(action: InsuranceAction) = when (action) {
    is InsuranceAction.Toggle -> viewModel.onSaveItemClicked(action.item)
    is InsuranceAction.OpenPolicy -> viewModel.onOpenPolicyClicked(action.item)
    is InsuranceAction.OpenDocument -> viewModel.onOpenDocumentClicked(action.item)
  }

  private fun onCloseClicked(view: View) {
    // The close event is tracked before the sheet is dismissed.
    viewModel.trackScreenClosed()
    dismiss()
  }
}
