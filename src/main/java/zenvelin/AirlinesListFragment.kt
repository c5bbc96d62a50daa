/*
 * Shows a searchable list of airlines and reports the picked airline's code, together with a
 * request id, through the presenter. newInstance packs the airline map and request id into the
 * fragment arguments. The map is read lazily and passed to the presenter factory. In onPreCreate
 * the fragment finds a dependencies provider among its ancestor fragments, then in the activity,
 * then in the application, builds the component and injects the factory. After the view is
 * created, the presenter's airline list feeds the adapter and each edit of the search field is
 * sent to onQueryChanged.
 */
package zenvelin

import zenvelin.di.AirlinesListComponent
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import zenvelin.di.AirlinesListDependencies
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.ui.PropertyDelegate
import app.ui.withArguments as buildUpon
import androidx.core.os.bundleOf
import app.ui.getArgument
import javax.inject.Inject
import kotlin.reflect.KProperty
import ru.zenvinex.api.booking.model.AirlineJson
import ru.zenvinex.core.main.model.AirlineInterface
import ru.zenvinex.core.main.utils.DaggerUtils
import ru.zenvinex.telmero.ui.R
import ru.zenvinex.telmero.ui.databinding.FragmentAirlinesListBinding
import by.kirich1409.viewbindingdelegate.viewBinding
internal class AirlinesListFragment : BaseFragment(R.layout.fragment_airlines_list) {

    // region fields

    private val screenName = "airlines"

    /**
     * The map is read on first access from the arguments under AIRLINES_MAP, and access throws
     * RuntimeException if no arguments were set. The cast to the map type is unchecked.
     */
    private val airlinesMap: HashMap<String, AirlineJson> by ArgumentDelegate<HashMap<String, AirlineJson>>(AIRLINES_MAP, this)

    /**
     * Filled by parentProvider.inject in onPreCreate, which must happen before viewModel is first
     * read, or the lateinit access throws.
     */
    @Inject
    lateinit var airlinesViewModelFactory: ZenveLinPresenter.Factory

    /**
     * The presenter is created on first access, in observeViewModel, and its factory receives the
     * argument map at that moment.
     */
    private val viewModel: ZenveLinPresenter by lazy {
        getViewModel(
            this,
            ViewModelFactory(ZenveLinPresenter::class.java) { airlinesViewModelFactory.create(airlinesMap) },
            ZenveLinPresenter::class.java
        )
    }

    /**
     * Binds to requireView, so the binding may only be used while the fragment has a view.
     */
    private val ui: FragmentAirlinesListBinding by viewBinding(
        { fragment: Fragment -> FragmentAirlinesListBinding.bind(fragment.requireView()) },
        emptyVbCallback()
    )

    /**
     * The adapter lives in the fragment rather than the view, so it is reattached to the new
     * RecyclerView when the view is recreated. A row click goes to returnResult.
     */
    private val adapter by lazy {
        AirlineAdapters.createAirlinesAdapter(::returnResult)
    }

    /**
     * The watcher is kept so that onDestroyView can remove the same instance that initViews added.
     */
    private var textWatcher: TextWatcher? = null

    /**
     * The ancestor search in findComponent runs only once, on first access.
     */
    private val parentProvider by lazy { findComponent() }

    // endregion

    // region public methods

    override val className: String get() = screenName

    override fun onPreCreate() {
        // Injection runs here so that the factory is ready before onViewCreated reaches the
        // presenter.
        parentProvider.inject(this)
    }

    override fun onDestroyView() {
        // The listeners are detached before super.onDestroyView, while the view is still present.
        ui.editSearch.removeTextChangedListener(textWatcher)
        ui.editSearch.setOnEditorActionListener(null)
        textWatcher = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        initViews()
    }

    // endregion

    // region private methods

    private fun observeViewModel() {
        // Each emission replaces the whole list and redraws every row.
        viewModel.airlines.observeViewLifecycle {
            adapter.setItems(it)
            adapter.notifyDataSetChanged()
        }
    }

    private fun initViews() {
        ui.recyclerView.adapter = adapter

        textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            // Every keystroke sends the full current text of the field, not just the changed part.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                viewModel.onQueryChanged(s.toString())
        }.also {
            ui.editSearch.addTextChangedListener(it)
        }

        ui.editSearch.requestFocus()
    }

    private fun returnResult(airline: AirlineInterface) {
        // The request id comes from the arguments packed by newInstance, and only the airline's
        // code is passed back.
        viewModel.onAirlineResult(getArgument(ARG_REQUEST_ID), airline.code)
    }

    /**
     * Looks for the dependencies provider in the parent fragments, then in the activity and the application,
     * and builds the component from it.
     */
    private fun findComponent(): AirlinesListComponent {
        var parent: Fragment? = parentFragment
        var provider: Any? = parent
        val searchLog = StringBuffer()
        if (provider != null) {
            searchLog.append("Searching suitable parent fragment from ${provider::class.simpleName} with steps:")
        } else {
            searchLog.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }
        // The loop stops at the first ancestor that is a Provider, or leaves provider null once
        // the parent chain runs out. For example, with parents A→B where only B is a Provider, it
        // stops at B and the log reads "from A with steps: B".
        while (provider != null && provider !is AirlinesListDependencies.Provider) {
            parent = parent?.parentFragment
            provider = parent
            if (provider != null) {
                searchLog.append(" ${provider::class.simpleName} ")
            }
        }
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, ${AirlinesListDependencies.Provider::class.simpleName} not found")
        }
        searchLog.append("\n")
        val hostActivity: Activity? = activity
        val application: Application? = hostActivity?.application
        searchLog.append(
            "Fragment activity is ${if (hostActivity != null) hostActivity::class.simpleName else "not found"}" +
                " and application ${if (application != null) application::class.simpleName else "app class not found"}"
        )
        // Used only when no ancestor fragment qualified. The activity is tried before the
        // application, and if neither qualifies the error includes the search log.
        if (provider == null) {
            provider = if (hostActivity is AirlinesListDependencies.Provider) {
                DaggerUtils.unsafeCast<AirlinesListDependencies.Provider>(hostActivity)
            } else if (application is AirlinesListDependencies.Provider) {
                DaggerUtils.unsafeCast<AirlinesListDependencies.Provider>(application)
            } else {
                throw IllegalStateException(
                    "Can not find suitable dagger provider ${AirlinesListDependencies.Provider::class.simpleName}" +
                        " for $this, search log: \n $searchLog"
                )
            }
        }
        // This cast holds because provider either passed the loop's Provider check or was set from
        // a Provider fallback.
        return AirlinesListComponent.create(
            (provider as AirlinesListDependencies.Provider).getAirlinesListDependencies()
        )
    }

    // endregion

    // region inner classes

    private class ArgumentDelegate<T>(
        private val key: String?,
        private val fragment: Fragment
    ) {

        /**
         * A null key falls back to the property's name. Arguments are read from the fragment
         * passed to the constructor, and a thisRef that is not a Fragment makes the cast throw.
         */
        operator fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<T> = lazy {
            // the delegate is only meant for fragments
            thisRef as Fragment
            val arguments = fragment.arguments ?: throw RuntimeException("No arguments passed")
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            arguments.get(key ?: prop.name) as T
        }
    }

    // endregion

    // region statics

    companion object {

        // region public methods

        fun newInstance(requestId: Int, airlineMap: HashMap<String, AirlineJson>): AirlinesListFragment {
            return AirlinesListFragment().buildUpon {
                packArgs(airlineMap, requestId)
            }
        }

        // endregion

        // region private methods

        private fun packArgs(airlineMap: HashMap<String, AirlineJson>, requestId: Int): Bundle = bundleOf(
            AIRLINES_MAP to airlineMap,
            ARG_REQUEST_ID to requestId
        )

        // endregion

        // region constants

        private const val AIRLINES_MAP = "AIRLINES_MAP"
        /**
         * These keys tie packArgs to the reads in ArgumentDelegate and getArgument, so renaming
         * one breaks the lookup.
         */
        private const val ARG_REQUEST_ID = "ARG_REQUEST_ID"

        // endregion
    }

    // endregion
}
