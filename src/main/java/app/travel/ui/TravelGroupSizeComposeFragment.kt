/*
 * Hosts the passenger-count and cabin-class screen as a Compose view inside a fragment. On attach
 * it finds BookingDependencies by walking up parent fragments, then trying the activity, then the
 * application, and binds itself to them. The view model is then created lazily from
 * viewModelFactory, and the composed screen reads its state and sends user actions back through
 * onTriggerEvent.
 */
package app.travel.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.fragment.BaseFragment
import app.di.core.BookingDependencies
import app.di.core.DependencyHolder
import ru.zenvinex.core.main.utils.unsafeCast
import app.theme.AppTheme

class TravelGroupSizeComposeFragment : BaseFragment() {

    private val screenName = "passenger_and_class_compose"

    /**
     * Must be assigned before viewModel is first read, which happens during composition in
     * onCreateView; reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by ViewModelLazy(TravelGroupSizeViewModel::class, { viewModelStore }, { viewModelFactory })
    /**
     * Resolved on first access, which is the bind call in onAttach, so the search runs once per
     * fragment instance.
     */
    private val component by lazy { findParentComponent() }

    override val className: String = screenName

    override fun onAttach(context: Context) {
        super.onAttach(context)
        component.bind(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // Keeps the composition until the view tree's lifecycle, the fragment's view lifecycle
        // here, is destroyed, rather than disposing it when the ComposeView detaches.
        setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Reading through the Compose State delegate makes each new state value recompose the
            // screen.
            val state by viewModel.stateFlow
            AppTheme {
                TravelGroupSizeScreen(
                    state = state,
                    onTriggerEvent = viewModel::onTriggerEvent,
                )
            }
        }
    }

    private fun findParentComponent(): BookingDependencies {
        var parent: Fragment? = parentFragment
        val searchLog = StringBuffer()
        if (parent != null) {
            searchLog.append("Searching suitable parent fragment from ${parent::class.simpleName} with steps:")
        } else {
            searchLog.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }
        // Walk up the fragment hierarchy until a dependency holder is found
        while (parent != null && parent !is DependencyHolder.DependencyAccess) {
            // Each step logs the next ancestor's class name; the loop stops at the first
            // DependencyAccess, or ends with parent null when there is none. For A -> B where only
            // B is a holder, the log gains " B " and parent ends as B.
            parent = parent.parentFragment
            if (parent != null) {
                searchLog.append(" ${parent::class.simpleName} ")
            }
        }
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, ${DependencyHolder.DependencyAccess::class.simpleName} not found")
        }
        searchLog.append("\n")
        val hostActivity = activity
        val application = hostActivity?.application
        searchLog.append(
            "Fragment activity is ${if (hostActivity != null) hostActivity::class.simpleName else "not found"}" +
                " and application ${if (application != null) application::class.simpleName else "app class not found"}"
        )
        // Fall back to the activity, then to the application
        val holder: Any = parent ?: when {
            // Reached only when no ancestor fragment is a holder; the activity is tried before the
            // application, and if neither qualifies the exception carries the search log.
            hostActivity is DependencyHolder.DependencyAccess -> unsafeCast<DependencyHolder.DependencyAccess>(hostActivity)
            application is DependencyHolder.DependencyAccess -> unsafeCast<DependencyHolder.DependencyAccess>(application)
            else -> throw IllegalStateException(
                "Can not find suitable dagger provider ${DependencyHolder.DependencyAccess::class.simpleName}" +
                    " for $this, search log: \n $searchLog"
            )
        }
        // Every branch above yields a DependencyAccess instance, so this cast does not fail.
        val dependencies = (holder as DependencyHolder.DependencyAccess).dependencyHolder
        return BookingDependencies.create(dependencies)
    }

    /** An entry point for creation. */
    companion object {
        fun newInstance(): Fragment {
            return TravelGroupSizeComposeFragment()
        }
    }

}
