/*
 * Shows the main screen as Compose UI inside a fragment. In onAttach, a lazily built
 * MainScreenComponent injects a provider of MainScreenViewModel. The view model is created lazily
 * through a factory that calls that provider, so injection must finish before the first
 * composition reads it. onCreateView returns a ComposeView that renders MainScreen with the view
 * model's state, its trending routes flow and its event handlers.
 */
package mainscreen.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.theme.KpbTheme
import app.ui.withArguments as setupFragment
import javax.inject.Inject
import javax.inject.Provider
import mainscreen.MainScreenViewModel
import mainscreen.di.MainScreenComponent
import mainscreen.di.MainScreenDependencies
import ru.zenvinex.core.main.utils.unsafeCast

class MainScreenComposeFragment : BaseFragment() {

    /**
     * Dagger sets this in onAttach; the view model factory calls get() only when it is asked for
     * an instance.
     */
    @Inject
    internal lateinit var mainScreenViewModel: Provider<MainScreenViewModel>

    // Looks for the dependencies owner in parent fragments, then in the activity and the application
    private val component: MainScreenComponent by lazy {
        var parent: Fragment? = parentFragment
        var owner: Any? = parent
        val searchLog = StringBuffer()
        if (owner != null) {
            searchLog.append("Searching suitable parent fragment from ${owner::class.simpleName} with steps:")
        } else {
            searchLog.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }
        // The walk stops at the first ancestor that implements Owner; otherwise it climbs until
        // parentFragment is null, which leaves owner null for the fallbacks below.
        while (owner != null && owner !is MainScreenDependencies.Owner) {
            parent = parent?.parentFragment
            owner = parent
            if (owner != null) {
                searchLog.append(" ${owner::class.simpleName} ")
            }
        }
        // The log still ends with the colon only when no fragment beyond the direct parent was
        // visited, for example a single parent with no grandparent.
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, ${MainScreenDependencies.Owner::class.simpleName} not found")
        }
        val fragmentActivity = activity
        val application = fragmentActivity?.application
        searchLog.append("\n").append(
            "Fragment activity is " +
                (if (fragmentActivity != null) fragmentActivity::class.simpleName else "not found") +
                " and application " +
                (if (application != null) application::class.simpleName else "app class not found")
        )
        // The activity and then the application are checked only when no fragment ancestor
        // qualified; if neither implements Owner, the lazy initializer throws with the collected
        // log.
        if (owner == null) {
            owner = when {
                fragmentActivity is MainScreenDependencies.Owner -> unsafeCast<MainScreenDependencies.Owner>(fragmentActivity)
                application is MainScreenDependencies.Owner -> unsafeCast<MainScreenDependencies.Owner>(application)
                else -> throw IllegalStateException(
                    "Can not find suitable dagger provider ${MainScreenDependencies.Owner::class.simpleName} " +
                        "for $this, search log: \n $searchLog"
                )
            }
        }
        // Every path that reaches here leaves owner as an Owner, so the cast holds.
        MainScreenComponent.create((owner as MainScreenDependencies.Owner).mainScreenDependencies())
    }

    override val className: String = "main_screen"

    private val viewModel: MainScreenViewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(MainScreenViewModel::class.java) { mainScreenViewModel.get() },
            MainScreenViewModel::class.java
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The first access to component happens here, after the fragment is attached, so
        // parentFragment and activity are available for the owner search.
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view tree lifecycle is destroyed, rather
        // than when the view is detached from the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            KpbTheme {
                // Reading the State through delegation makes this block recompose whenever uiState
                // changes.
                val uiState by viewModel.uiState
                // The flow is passed to MainScreen as it is; nothing in this fragment collects it.
                val effectFlow = viewModel.trendingRoutes

                MainScreen(
                    uiState,
                    effectFlow,
                    viewModel::onTripSearchEvent,
                    viewModel::onEvent,
                    viewModel::onWhatsNewEvent,
                    viewModel::onWhatsNewFeedbackEvent,
                    viewModel::onUiEvent
                )
            }
        }
    }

    companion object {
        fun newInstance(): MainScreenComposeFragment = MainScreenComposeFragment().setupFragment()
    }
}
