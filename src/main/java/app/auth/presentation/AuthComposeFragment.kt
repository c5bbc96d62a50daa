/*
 * Hosts the auth screen in a Compose view and connects it to an AuthViewModel built from a
 * RootComponent. The component is created lazily by searching for a RootDependencies.Provider,
 * first up the parent-fragment chain, then in the activity, then in the application, and passing
 * its dependencies to the RootComponent factory. The view model factory's lambda reads that
 * component, and the composed AuthScreen sends its events to the view model's onTriggerEvent.
 */
package app.auth.presentation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.auth2.AuthScreen
import app.component4.RootComponent
import app.component4.Dependencies as RootDependencies
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.theme.KpbTheme
import ru.zenvinex.core.main.utils.DaggerUtils

class AuthComposeFragment : BaseFragment() {

    companion object {
        fun newInstance() = AuthComposeFragment()
    }

    /**
     * Runs once, on first access, and reads parentFragment and activity at that moment. If it runs
     * before the fragment is attached, nothing is found and it throws. When no provider exists
     * anywhere, it throws IllegalStateException carrying the collected search log.
     */
    private val daggerProvider = lazy {
        val factory = RootComponent.getFactory()

        var p: Fragment? = parentFragment
        var provider: Any? = p
        // Collects the class names visited during the search; it is used only in the exception
        // message.
        val log = StringBuffer()

        if (provider != null) {
            log.append("Searching suitable parent fragment from ${provider::class.simpleName} with steps:")
        } else {
            log.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }

        // Walk up the parent fragments until one provides the dependencies
        while (provider != null && provider is RootDependencies.Provider == false) {
            // The walk stops at the first ancestor that implements the provider interface, or when
            // the chain ends in null. Only in the null case does the activity/application fallback
            // below run.
            p = if (provider != null) {
                p?.parentFragment
            } else {
                null
            }
            provider = p
            if (provider != null) {
                log.append(" ${provider::class.simpleName} ")
            }
        }

        if (log.endsWith(':')) {
            log.append(" No steps, ${RootDependencies.Provider::class.simpleName} not found")
        }

        val activity: Activity? = activity
        val app: Application? = activity?.application
        log.append("\n")
        log.append("Fragment activity is ${if (activity != null) activity::class.simpleName else "not found"} and application ${if (app != null) app::class.simpleName else "app class not found"}")
        // The activity is checked before the application, so a provider on the activity takes
        // precedence over one on the application.
        if (provider == null) {
            if (activity is RootDependencies.Provider) {
                provider = DaggerUtils.findProvider(activity)
            } else if (app is RootDependencies.Provider) {
                provider = DaggerUtils.findProvider(app)
            } else {
                throw IllegalStateException("Can not find suitable dagger provider ${RootDependencies.Provider::class.simpleName} for $this, search log: \n ${log.toString()}")
            }
        }

        return@lazy factory.create((provider as RootDependencies.Provider).dependencies)
    }

    private fun getComponentProvider(): RootComponent {
        return daggerProvider.value
    }

    private val viewModel = lazy {
        this.getViewModel(
            ViewModelFactory(AuthViewModel::class.java) {
                provideViewModel()
            },
            AuthViewModel::class.java
        )
    }

    private fun getViewModel() = viewModel.value

    /**
     * Called from the ViewModelFactory lambda, and this call forces the daggerProvider lookup. If
     * no provider is found, the exception surfaces here.
     */
    private fun provideViewModel(): AuthViewModel {
        val componentProvider = getComponentProvider()

        return componentProvider.dependencies
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it is tied
            // to the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                KpbTheme {
                    // getViewModel() runs during composition, after the view is created. Its
                    // onTriggerEvent becomes the screen's event callback.
                    AuthScreen(
                        getViewModel()::onTriggerEvent
                    )
                }
            }
        }
    }
}
