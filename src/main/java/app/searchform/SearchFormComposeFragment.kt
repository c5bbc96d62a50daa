/*
 * Hosts the Compose search form screen inside a fragment. On attach it looks for a
 * FragmentDependencies.Provider, first among ancestor fragments, then in the activity and then in
 * the application, and uses it to inject the view-model factory. The view model is created lazily
 * through the fragment's view-model store from the source argument, with SERP as the fallback.
 * onCreateView renders SearchFormScreen from the view model's state and routes UI events to
 * handleEvent. Injection must happen before the view model is first read, because creating it uses
 * the lateinit factory.
 */
package app.searchform

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.component5.FragmentDependencies
import app.component5.FragmentInjector
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.screen.SearchFormSourceType
import app.theme.AppTheme
import app.ui.withArguments
import kotlin.properties.ReadWriteProperty
import java.io.Serializable
import javax.inject.Inject
import kotlin.reflect.KProperty
import ru.zenvinex.core.main.utils.DaggerUtils
import search.form.SearchFormViewModel

class SearchFormComposeFragment : BaseFragment() {
    private val screenName: String = "search_form"

    @Inject
    lateinit var searchFormViewModelFactory: SearchFormViewModel.Factory

    /**
     * Backed by the ARG_SOURCE entry of the fragment arguments; reading throws if the fragment has
     * no arguments bundle.
     */
    private val source by SearchFormArgumentDelegate(ARG_SOURCE)

    /**
     * Lazy, so the lateinit factory is touched only on first access, which has to come after
     * onAttach.
     */
    private val viewModel: SearchFormViewModel by lazy(
        SearchFormViewModelInitializer(
            { createViewModel(this) },
            this
        )
    )

    /**
     * Resolved on its first use, in onAttach, when parentFragment and activity are set.
     */
    private val dependencyProvider by lazy { findDaggerProvider(this) }


    override val className: String = screenName

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must follow super.onAttach and come before any use of searchFormViewModelFactory.
        dependencyProvider.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Ties disposal of the composition to the destruction of the view tree's lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Reading through the State delegate subscribes this content, so it recomposes on
                // each new state.
                val state by viewModel.stateFlow
                AppTheme {
                    SearchFormScreen(
                        state = state,
                        onTriggerEvent = viewModel::handleEvent
                    )
                }
            }
        }
    }

    // Obtains the view model from the owner's store, creating it through the given provider
    private class SearchFormViewModelInitializer(
        private val viewModelProvider: () -> SearchFormViewModel,
        private val owner: ViewModelStoreOwner
    ) : () -> SearchFormViewModel {

        override fun invoke(): SearchFormViewModel = getViewModel(
            owner,
            ViewModelFactory(SearchFormViewModel::class.java, viewModelProvider),
            SearchFormViewModel::class.java
        )
    }

    // Reads and writes the value under the given key in the fragment's arguments
    private class SearchFormArgumentDelegate(private val key: String) : ReadWriteProperty<Any?, SearchFormSourceType?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): SearchFormSourceType? {
            // thisRef is cast to Fragment, so the delegate works only on fragment properties; a
            // missing bundle throws rather than yielding null.
            val args = (thisRef as Fragment).arguments
                ?: throw RuntimeException("No arguments passed")
            // A missing key yields null; a stored value of another type makes the cast throw
            // ClassCastException.
            return args.get(key) as SearchFormSourceType?
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: SearchFormSourceType?) {
            val args = (thisRef as Fragment).arguments
                ?: throw RuntimeException("No arguments passed")
            // Branches are tried in order: a null value matches String? and is stored with
            // putString, and any other value goes to the first branch whose type it satisfies.
            when (val argument: Any? = value) {
                is Int -> args.putInt(key, argument)
                is Float -> args.putFloat(key, argument)
                is Double -> args.putDouble(key, argument)
                is String? -> args.putString(key, argument)
                is Serializable? -> args.putSerializable(key, argument)
                is Parcelable -> args.putParcelable(key, argument)
                else -> error("Неизвестный тип для сериализации аргументов")
            }
        }
    }

    companion object {
        private const val ARG_SOURCE = "ARG_SOURCE"
        /**
         * The search log is only used to build the failure message.
         */
        private fun findDaggerProvider(fragment: SearchFormComposeFragment): FragmentInjector {
            var fragmentParent = fragment.parentFragment
            var dependenciesProvider: Any? = fragmentParent
            val searchLog = StringBuffer()
            if (dependenciesProvider != null) {
                searchLog.append("Searching suitable parent fragment from " + dependenciesProvider::class.simpleName + " with steps:")
            } else {
                searchLog.append("Fragment " + fragment::class.simpleName + " doesn't have a parent fragment.")
            }
            // Climbs one parent per pass and stops at the first provider or when the chain ends in
            // null.
            while (dependenciesProvider != null && dependenciesProvider !is FragmentDependencies.Provider) {
                fragmentParent = fragmentParent?.parentFragment
                dependenciesProvider = fragmentParent
                if (dependenciesProvider != null) {
                    searchLog.append(" " + dependenciesProvider::class.simpleName + " ")
                }
            }
            // Runs when the loop logged no ancestor, for example a parent that has no parent of
            // its own.
            if (searchLog.endsWith(':')) {
                searchLog.append(" No steps, " + FragmentDependencies.Provider::class.simpleName + " not found")
            }
            searchLog.append("\n")
            val activity = fragment.activity
            val application = activity?.application
            searchLog.append("Fragment activity is " + (if (activity != null) activity::class.simpleName else "not found") + " and application " + (if (application != null) application::class.simpleName
            else "app class not found"))
            // Reached only when no ancestor fragment is a provider; the activity is checked before
            // the application, and either candidate is passed through DaggerUtils.findProvider.
            if (dependenciesProvider == null) {
                dependenciesProvider = if (activity is FragmentDependencies.Provider) {
                    DaggerUtils.findProvider<FragmentDependencies.Provider>(activity as FragmentDependencies.Provider)
                } else if (application is FragmentDependencies.Provider) {
                    DaggerUtils.findProvider<FragmentDependencies.Provider>(application as FragmentDependencies.Provider)
                } else {
                    // The message carries the search log so the missing provider can be traced.
                    throw IllegalStateException("Can not find suitable dagger provider " + FragmentDependencies.Provider::class.simpleName + " for " + fragment + ", search log: " + '\n' + " " + searchLog)
                }
            }
            // The cast holds because every branch above either leaves a provider or throws.
            return FragmentInjector.create((dependenciesProvider as FragmentDependencies.Provider).dependencies)
        }

        private fun createViewModel(fragment: SearchFormComposeFragment): SearchFormViewModel {
            // A null source argument falls back to SERP.
            return fragment.searchFormViewModelFactory.create(fragment.source ?: SearchFormSourceType.SERP)
        }

        /**
         * Pairs the source with ARG_SOURCE, the key the source delegate reads; null is accepted.
         */
        fun newInstance(
            source: SearchFormSourceType?
        ) = SearchFormComposeFragment().withArguments(
            ARG_SOURCE to source,
        )
    }
}
