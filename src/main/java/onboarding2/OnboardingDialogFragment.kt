/*
 * Shows onboarding as a Compose dialog that the user cannot cancel. On attach it builds a Dagger
 * component from the nearest ProfileDeps.Provider, looking first up the parent fragments, then at
 * the activity, then at the application, and uses it to inject viewModelFactory. The view model
 * feeds three states into OnboardingContent and receives its events. The dialog closes when the
 * view model's update signal fires, and pending settings are applied on every dismissal.
 */
package onboarding2

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.permission.PermissionStep
import app.theme.AppTheme
import app.ui.withArguments as buildArguments
import app.ui.observeNonNull
import onboarding.OnboardingViewModel
import onboarding.R
import onboarding.di.DaggerComponent
import profile.ProfileDeps
import ru.zenvinex.core.main.utils.asDependencyProvider

class OnboardingDialogFragment : DialogFragment() {

    /**
     * Lazy, so the provider search first runs in onAttach, when parentFragment and activity are
     * already set.
     */
    private val daggerComponent by lazy { resolveDaggerComponent() }

    /**
     * Reads viewModelFactory only on first access to viewModel, so that access must come after
     * inject in onAttach.
     */
    private val viewModel by ViewModelLazy(
        OnboardingViewModel::class,
        { viewModelStore },
        { viewModelFactory }
    )

    /**
     * Set by daggerComponent.inject in onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {

        private const val ARGUMENTS_KEY = "arguments_key"

        /**
         * Puts the initial step into the fragment's arguments under ARGUMENTS_KEY.
         */
        fun createScreen(initialScreen: PermissionStep): DialogFragment {
            return OnboardingDialogFragment()
                .buildArguments(ARGUMENTS_KEY to initialScreen)
        }
    }

    override fun getTheme(): Int {
        return R.style.OnboardingDialogTheme
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        daggerComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle instead of to the
            // view detaching from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                // These delegated reads subscribe the composition, so any state change recomposes
                // OnboardingContent.
                val currencyState by viewModel.introStateSource
                val languageState by viewModel.languageStateSource
                val welcomeState by viewModel.welcomeStateSource

                AppTheme {
                    OnboardingContent(
                        parentFragmentManager = parentFragmentManager,
                        currencyState = currencyState,
                        languageState = languageState,
                        welcomeState = welcomeState,
                        onEvent = viewModel::sendEvent,
                    )
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super.onDismiss on every dismissal, including the one started by the update
        // signal.
        viewModel.applyPendingSettings()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps no longer close the dialog, so it closes only through
        // dismiss().
        isCancelable = false
        observeDismiss()
    }

    // Looks for the dependency provider in the parent fragments, then in the activity and the application.
    private fun resolveDaggerComponent(): DaggerComponent {
        var fragment: Fragment? = parentFragment
        val searchLog = StringBuffer()
        if (fragment != null) {
            searchLog.append("Searching suitable parent fragment from ${fragment::class.simpleName} with steps:")
        } else {
            searchLog.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }
        // Stops at the first ancestor that is a Provider, or at null once the top of the fragment
        // chain is passed.
        while (fragment != null && fragment !is ProfileDeps.Provider) {
            fragment = fragment.parentFragment
            if (fragment != null) {
                searchLog.append(" ${fragment::class.simpleName} ")
            }
        }
        // The log ends with ':' only when a parent existed and the walk appended no names after
        // it.
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, ${ProfileDeps.Provider::class.simpleName} not found")
        }
        searchLog.append("\n")
        val fragmentActivity = activity
        val application = fragmentActivity?.application
        searchLog.append(
            "Fragment activity is " +
                (if (fragmentActivity != null) "${fragmentActivity::class.simpleName}" else "not found") +
                " and application " +
                (if (application != null) "${application::class.simpleName}" else "app class not found")
        )
        // A non-null fragment here is always a Provider, since the loop exits only on a Provider
        // or null; otherwise activity is tried before application, and neither matching throws
        // with the search log.
        val provider: Any = fragment ?: when {
            fragmentActivity is ProfileDeps.Provider -> asDependencyProvider(fragmentActivity)
            application is ProfileDeps.Provider -> asDependencyProvider(application)
            else -> throw IllegalStateException(
                "Can not find suitable dagger provider ${ProfileDeps.Provider::class.simpleName} " +
                    "for $this, search log: \n $searchLog"
            )
        }
        return DaggerComponent.invoke(
            parentProfileDeps = (provider as ProfileDeps.Provider).provideProfileDeps()
        )
    }

    private fun observeDismiss(): Observer<Unit> {
        // Bound to viewLifecycleOwner, so observation stops when the view is destroyed; each value
        // passed to dismissOnEvent closes the dialog.
        return viewModel.updateSignalLiveData.observeNonNull(viewLifecycleOwner, ::dismissOnEvent)
    }

    private fun dismissOnEvent(unit: Unit) {
        dismiss()
    }
}
