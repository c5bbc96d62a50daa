/*
 * Hosts a place suggestion screen: a Compose text field sends the query to the view model, and the
 * view model's results and loading flows are drawn into a recycler list and a progress bar. The
 * screen arguments and a request id live in the fragment's argument Bundle through property
 * delegates. The dependency component is found by walking parent fragments, then the activity and
 * the application, and it injects the view model factory. The view model is built lazily from that
 * factory, so injection has to happen before the view model is first read. Item clicks come back
 * from the adapter into dispatchAction, which reports the selection to the view model.
 */
package cydefen

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.component2.Injector as CydeFenComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.delegates.CompositeItemsAdapter
import ru.zenvinex.core.main.utils.unsafeCast
import suggest.SuggestScreen
import suggest.SuggestScreenAlt
import suggest.SuggestScreenDefault
import suggest.SuggestScreenImpl
import app.delegates.AnywhereClickedAction
import app.delegates.PlaceAction
import app.delegates.Action2 as PlaceSuggestAction
import app.delegates.createAdapterDelegates as placeSuggestAdapter
import suggestitems.AnywhereItem
import suggestitems.PlaceItem
import suggestitems.SuggestItem
import suggestui.R
import suggestui.SuggestDependencies
import app.theme.AppTheme
import viewbinding.fragmentViewBinding
import viewbinding.BindingDefaults.emptyCallback as emptyViewBindingCallback
import app.inject.search.SuggestViewModel as CydeFenViewModel
import app.inject.search.SuggestViewState

class CydeFenFragment : BaseFragment(R.layout.fragment_place_suggest) {

  override val className: String get() = tag

  companion object {

    private const val ARG_PARAMS = "ARG_PARAMS"
    private const val REQUEST_ID = "REQUEST_ID"

    /**
     * Фабрика создания фрагмента
     * */
    fun create(screen: SuggestScreen): CydeFenFragment = newFragment { applyArgs(screen, it) }

    /**
     * The arguments Bundle is set before block runs because both argument delegates throw when
     * arguments are null.
     */
    private fun newFragment(block: (CydeFenFragment) -> Unit) =
      CydeFenFragment().apply {
        arguments = Bundle()
        block(this)
      }

    /**
     * Both values are kept in the arguments Bundle rather than in plain fields, so they come back
     * when the system recreates the fragment.
     */
    private fun applyArgs(params: SuggestScreen, fragment: CydeFenFragment) {
      fragment.requestId = params.requestId
      fragment.screenArgs = params
    }
  }

  @Inject lateinit var cydeFenViewModelFactory: CydeFenViewModel.Factory

  private val tag = "place_suggest"

  /**
   * The binding is made through BindingFactory, which calls requireView, so ui can only be used
   * while the fragment's view exists.
   */
  private val ui by fragmentViewBinding(
    this,
    BindingFactory(),
    emptyViewBindingCallback(),
  )
  private var requestId: Int by RequestIdArgument(REQUEST_ID)
  private var screenArgs: SuggestScreen by ScreenArgsArgument(ARG_PARAMS)

  /**
   * Built on first access through provideViewModel, which reads the injected factory and
   * screenArgs; reading it before injection fails on the lateinit factory.
   */
  private val viewModel: CydeFenViewModel by lazy {
    getViewModel(
      this,
      ViewModelFactory(CydeFenViewModel::class.java, ::provideViewModel),
      CydeFenViewModel::class.java,
    )
  }

  // Ищет провайдер зависимостей среди родительских фрагментов, затем в activity и application
  private val searchComponent: CydeFenComponent by lazy {
    // The walk stops at the first ancestor that is a Provider, or at null when there is none; the
    // class names it visits go into log for the error message.
    var current: Fragment? = parentFragment
    val log = StringBuffer()
    if (current != null) {
      log.append("Searching suitable parent fragment from " + current::class.simpleName + " with steps:")
    } else {
      log.append("Fragment " + this::class.simpleName + " doesn't have a parent fragment.")
    }
    while (current != null && current !is SuggestDependencies.Provider) {
      current = current.parentFragment
      if (current != null) {
        log.append(" " + current::class.simpleName + " ")
      }
    }
    // A trailing colon means no ancestor beyond the direct parent was logged.
    if (log.endsWith(':')) {
      log.append(" No steps, " + SuggestDependencies.Provider::class.simpleName + " not found")
    }
    log.append("\n")
    val hostActivity = activity
    val application = hostActivity?.application
    log.append(
      "Fragment activity is " +
        (if (hostActivity != null) hostActivity::class.simpleName else "not found") +
        " and application " +
        (if (application != null) application::class.simpleName else "app class not found"),
    )
    // An ancestor fragment wins; otherwise the activity and then the application are tried, and if
    // neither is a Provider the lookup throws with the collected log.
    val provider: Any = current ?: when {
      hostActivity is SuggestDependencies.Provider -> unsafeCast<SuggestDependencies.Provider>(hostActivity)
      application is SuggestDependencies.Provider -> unsafeCast<SuggestDependencies.Provider>(application)
      else -> throw IllegalStateException(
        "Can not find suitable dagger provider " + SuggestDependencies.Provider::class.simpleName +
          " for " + this + ", search log: \n " + log.toString(),
      )
    }
    val dependencies = (provider as SuggestDependencies.Provider).provideSuggestDependencies()
    // The request id read from the arguments is passed into the component along with the
    // dependencies.
    CydeFenComponent.factory.create(dependencies, requestId)
  }

  /**
   * Lazy, so the adapter and its click callback to dispatchAction are created on first use in
   * onViewCreated.
   */
  private val adapter: CompositeItemsAdapter by lazy { placeSuggestAdapter(
    ::dispatchAction
  ) }

  private val sections = SuggestSections()

  /**
   * Injection fills cydeFenViewModelFactory, and it must run before viewModel is first read.
   */
  override fun onPreCreate() {
    searchComponent.inject(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ui.suggestsRecycler.adapter = adapter
    ui.suggestsRecycler.setHasFixedSize(true)
    ui.title.setText(getTitleText())

    initComposeInputView()

    // Collection is tied to the view lifecycle and pauses below STARTED. The inner launch is
    // needed because repeatOnLifecycle suspends until the lifecycle is destroyed, so a second call
    // placed after the first would never start.
    viewLifecycleOwner.lifecycleScope.launch {
      launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
          viewModel.results.collect { result ->
            updateSuggestState(result)
          }
        }
      }
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.loading.collect { progress ->
          setSearchInProgress(progress)
        }
      }
    }
  }

  private fun provideViewModel(): CydeFenViewModel =
    cydeFenViewModelFactory.create(screenArgs)

  private fun initComposeInputView() {
    // The query is collected as Compose state so the field shows the view model's text;
    // LaunchedEffect with a Unit key requests focus once, when the content first composes.
    ui.inputComposeView.setContent {
      val query by viewModel.query.collectAsStateWithLifecycle(
        lifecycleOwner = LocalLifecycleOwner.current,
      )
      val focusRequester = remember { FocusRequester() }
      LaunchedEffect(Unit) {
        focusRequester.requestFocus()
      }
      // The icon state has three values: true for SuggestScreenDefault, false for
      // SuggestScreenImpl and null for SuggestScreenAlt; edits go to setSearchText.
      AppTheme(
        content = {
          CydeFenInput(
            query = query,
            placeholderText = stringResource(R.string.place_suggest_input_hint),
            iconState = when (screenArgs) {
              is SuggestScreenDefault -> true
              is SuggestScreenImpl -> false
              is SuggestScreenAlt -> null
            },
            onValueChange = { text -> setSearchText(text) },
            modifier = Modifier.focusRequester(focusRequester),
          )
        },
      )
    }
  }

  private fun setSearchText(text: CharSequence?) {
    // A null text is sent as an empty string.
    viewModel.onQueryChanged(text = text?.toString().orEmpty())
  }

  private fun setSearchInProgress(searchInProgress: Boolean) {
    ui.pbCitySearch.isVisible = searchInProgress
  }

  private fun updateSuggestState(model: SuggestViewState) {
    // The list order is the anywhere item, then each suggestion with its children, then the recent
    // section, then the popular section; each section header is added only when its list is
    // non-empty.
    val items = mutableListOf<Any>()
    if (model.isAnywhereVisible) {
      items.add(AnywhereItem)
    }
    if (model.suggests.isNotEmpty()) {
      model.suggests.forEach { suggestModel ->
        items.add(PlaceItem(suggestModel, model))
        // Children are listed only when there are at least two; for example, a place with children
        // [a1, a2] yields its PlaceItem and then two SuggestItems, while a place with one child
        // yields just its PlaceItem.
        if (suggestModel.children.size > 1) {
          suggestModel.children.forEach { childSuggestModel ->
            items.add(SuggestItem(childSuggestModel, suggestModel.place, model))
          }
        }
      }
    }
    val lastSearchedPlaces = model.lastSearchedPlaces
    if (lastSearchedPlaces.isNotEmpty()) {
      items.add(sections.recent())
      val list = lastSearchedPlaces.map { PlaceItem(it, model) }
      items.addAll(list)
    }
    val popularPlaces = model.popularPlaces
    if (popularPlaces.isNotEmpty()) {
      items.add(sections.popular())
      val list = popularPlaces.map { PlaceItem(it, model) }
      items.addAll(list)
    }
    val itemsList = items.toList()
    adapter.setItems(itemsList)
    // The whole list is redrawn for every state, and the nothing-found view shows only when no
    // item at all was added, the anywhere item included.
    adapter.notifyDataSetChanged()
    ui.nothingFound.isVisible = itemsList.isEmpty()
  }

  /**
   * SuggestScreenImpl maps to the arrival title and SuggestScreenDefault to the departure title;
   * the same text is also sent as the direction text for a chosen place.
   */
  private fun getTitleText(): String =
    getString(
      when (screenArgs) {
        is SuggestScreenImpl -> R.string.place_suggest_title_arrival
        is SuggestScreenDefault -> R.string.place_suggest_title_departure
        is SuggestScreenAlt -> R.string.place_suggest_title
      },
    )

  /**
   * A chosen place is reported with the current title as its direction text, while the anywhere
   * choice sends null for both.
   */
  private fun dispatchAction(action: PlaceSuggestAction) {
    when (action) {
      is PlaceAction -> viewModel.onDirectionSelected(
        selectedSuggestion = action.place,
        directionText = getTitleText(),
      )
      AnywhereClickedAction -> viewModel.onDirectionSelected(
        selectedSuggestion = null,
        directionText = null,
      )
    }
  }
}
