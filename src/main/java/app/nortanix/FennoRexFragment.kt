/*
 * Shows the calendar screen as a fragment whose root view hosts Compose content. A navigator
 * ActionRequest supplies a request id and a DayPrice as arguments, and these feed the view model
 * factory. Dependencies are injected in onPreCreate through a provider found on parent fragments,
 * then the activity, then the application. The view model is built lazily inside the composition,
 * so the injected factory must be set before then.
 */
package app.nortanix

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.navigation.AppNavigator
import app.theme.KpbTheme
import androidx.core.os.bundleOf
import app.ui.isAtLeast33
import app.ui.withArguments as withArgs
import calendar.args.DayPrice
import component.Dependencies
import component.DependencyInjector
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenvinex.core.main.utils.DaggerUtils
import ru.zenvinex.fennorex.ui.databinding.FragmentFennoRexBinding
import app.nortanix.NortaNixViewModel as FennoRexViewModel
import wl0.FennoRexContent

class FennoRexFragment : BaseFragment(
    R.layout.fragment_price_calendar
) {

    private val screenName: String = "price_calendar"

    /**
     * Must be assigned before viewModel is first read, because provideViewModel calls it; it is
     * expected to be filled by injector.inject in onPreCreate.
     */
    lateinit var fennoRexViewModelFactory: FennoRexViewModel.Factory

    private val viewModel by lazy {
        val viewModelFactory = ViewModelFactory(FennoRexViewModel::class.java, ::provideViewModel)
        getViewModel(viewModelFactory, FennoRexViewModel::class.java)
    }

    private val injector by lazy {
        findInjector(this)
    }

    /**
     * Binds through requireView, so it may only be read while the fragment has a view; its root
     * serves as the Compose host below.
     */
    private val ui by viewBinding(
        { fragment: Fragment -> FragmentFennoRexBinding.bind(fragment.requireView()) },
        emptyVbCallback()
    )

    /**
     * The !! throws NullPointerException when arguments are missing or hold no DayPrice under
     * ARG_PARAMS, so this getter never returns null. API 33 and later use the class-typed
     * getParcelable, while older levels use the deprecated overload.
     */
    private val params: DayPrice?
        get() {
            return if (isAtLeast33()) {
                arguments?.getParcelable(ARG_PARAMS, DayPrice::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<DayPrice>(ARG_PARAMS)!!
            }
        }

    private fun provideViewModel(): FennoRexViewModel {
        // requestId is null only when there are no arguments; a bundle without the key gives
        // Bundle.getInt's default of 0.
        return fennoRexViewModelFactory.create(
            requestId = arguments?.getInt(ARG_REQUEST_ID),
            dayPrice = requireNotNull(params)
        )
    }

    override val className: String get() {
        return screenName
    }

    override fun onPreCreate() {
        injector.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(ui.root) {
            // Disposes the composition when the view tree's lifecycle is destroyed, so the content
            // ends with the fragment's view rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.stateFlow

                KpbTheme {
                    // The state is read as a Compose State, so each change recomposes the content.
                    // Nothing is drawn while it is null; otherwise it splits into header and
                    // calendar parts, and the content's events go to handleEvent.
                    state?.let { (headerState, calendarState) -> FennoRexContent(
                        headerState, calendarState,
                        onTriggerEvent = viewModel::handleEvent
                    ) }
                }
            }
        }
    }

    companion object Factory {

        private const val ARG_REQUEST_ID = "ARG_REQUEST_ID"
        private const val ARG_PARAMS = "ARG_PARAMS"

        fun newInstance(data: Any?): FennoRexFragment {
            return FennoRexFragment().withArgs { builderArgs(data) }
        }

        /**
         * Returns null when data is not an ActionRequest. A request whose data is not a DayPrice
         * still produces a bundle, but with a null ARG_PARAMS, and params then throws later.
         */
        private fun builderArgs(data: Any?): Bundle? {
            val request = data as? AppNavigator.ActionRequest
            return request?.let {
                val params = request.data as? DayPrice
                bundleOf(
                    ARG_REQUEST_ID to request.id,
                    ARG_PARAMS to params
                )
            }
        }

        // Walks up the parent fragments, then the activity and the application, to find the dependencies provider.
        private fun findInjector(fragment: Fragment): DependencyInjector {
            var parent: Fragment? = fragment.parentFragment
            var parentComponent: Any? = parent

            val message = StringBuffer()
            if (parentComponent != null) {
                message.append("Searching suitable parent fragment from ${parentComponent::class.simpleName} with steps:")
            } else {
                message.append("Fragment ${fragment::class.simpleName} doesn't have a parent fragment.")
            }
            // Starts at the direct parent, so that fragment is tested first. The loop stops at the
            // first ancestor that implements ParentDependencies, or with null once it passes the
            // topmost fragment.
            while ((parentComponent != null && parentComponent !is Dependencies.ParentDependencies)) {
                parent = parent?.parentFragment
                parentComponent = parent
                parentComponent?.let { message.append(" ${it::class.simpleName} ") }
            }
            // The message ends with ':' only if there was a parent and the loop added no names.
            // For example, a parent that is not a provider and has no grandparent leaves null,
            // which adds this note.
            if (message.endsWith(':') && parentComponent == null) {
                message.append(" No steps, " + Dependencies.ParentDependencies::class.simpleName + " not found")
            }
            message.append("\n")
            val activity = fragment.activity
            val application = activity?.application
            message.append(
                "Fragment activity is ${activity?.let { it::class.simpleName } ?: "not found"} " +
                    "and application ${application?.let { it::class.simpleName } ?: "app class not found"}"
            )
            // The activity is tried before the application; if neither one implements
            // ParentDependencies, the search log is thrown inside an IllegalStateException.
            if (parentComponent == null) {
                parentComponent = when (activity) {
                    is Dependencies.ParentDependencies -> DaggerUtils.cast<Dependencies.ParentDependencies>(activity)
                    else -> when (application) {
                        is Dependencies.ParentDependencies -> DaggerUtils.cast<Dependencies.ParentDependencies>(application)
                        else -> throw IllegalStateException(
                            "Can not find suitable dagger provider " +
                                Dependencies.ParentDependencies::class.simpleName + " for $fragment, search log: \n $message"
                        )
                    }
                }
            }
            // Every path that reaches this point holds a ParentDependencies, so the cast holds,
            // and its dependencies go to DependencyInjector.create.
            return (parentComponent as Dependencies.ParentDependencies).dependencies.let { DependencyInjector.create(it) }
        }
    }
}
