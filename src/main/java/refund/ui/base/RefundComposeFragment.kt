/*
 * Hosts a Compose refund screen inside a fragment. The request id comes from the fragment
 * arguments set by newInstance. That id, the REFUND screen type and a dependencies provider build
 * a screen component. The provider is found by walking up the parent fragments, then trying the
 * activity and then the application. The component's stateStore becomes the view model through a
 * factory. The view model and component are lazy, so nothing is built until the composition first
 * reads the state. That happens inside onCreateView, when the fragment is already attached.
 */
package refund.ui.base

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import delegates.PropertyDelegate
import app.seatmap.di.PassengerComponent as RefundScreenApi
import app.seatmap.di.ComponentDependencies as RefundScreenDependencies
import app.seatmap.di.ScreenComponent
import app.ui.withArguments
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel as obtainViewModel
import resources.RefundLayouts
import ru.zenvinex.core.main.utils.DaggerUtils
import app.refund2.RefundScreen
import app.refund.RefundScreenType
import app.theme.AppTheme
import java.io.Serializable
import kotlin.reflect.KProperty

internal class RefundComposeFragment : BaseFragment(RefundLayouts.composeFragment) {

    /**
     * Reads and writes the ARG_REQUEST_ID entry of the fragment arguments. Both directions throw a
     * RuntimeException when no arguments Bundle is attached. On read, a missing key yields null,
     * and the cast to String throws.
     */
    private val requestId: String by object : PropertyDelegate<Fragment, String> {
        private val key = ARG_REQUEST_ID

        override fun getValue(thisRef: Fragment, property: KProperty<*>): String {
            val arguments = thisRef.arguments ?: throw RuntimeException("No arguments passed")
            return arguments.get(key) as String
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String) {
            val arguments = thisRef.arguments ?: throw RuntimeException("No arguments passed")
            // Because value is declared as String, the String? branch is the one taken, storing it
            // with putString.
            when (val argument: Any? = value) {
                is Int -> arguments.putInt(key, argument)
                is Float -> arguments.putFloat(key, argument)
                is Double -> arguments.putDouble(key, argument)
                is String? -> arguments.putString(key, argument)
                is Serializable? -> arguments.putSerializable(key, argument)
                is Parcelable? -> arguments.putParcelable(key, argument)
                else -> error("\u041d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u044b\u0439 \u0442\u0438\u043f \u0434\u043b\u044f \u0441\u0435\u0440\u0438\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u0438 \u0430\u0440\u0433\u0443\u043c\u0435\u043d\u0442\u043e\u0432")
            }
        }
    }

    /**
     * Lazy, so the parent fragment, activity and application are inspected only on first use,
     * which is after the view is created.
     */
    private val component by lazy { buildComponent() }

    /**
     * The factory is given provideViewModel, so building the view model is what forces the
     * component to be built.
     */
    private val viewModel: RefundComposeViewModel by lazy {
        obtainViewModel(
            this,
            ViewModelFactory(RefundComposeViewModel::class.java, ::provideViewModel),
            RefundComposeViewModel::class.java,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree's lifecycle, so it is released when
        // the fragment's view is destroyed rather than kept with the fragment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                // collectAsState subscribes to the view model's state stream and recomposes
                // RefundScreen on every new value.
                val state by viewModel.state.collectAsState()
                // Passes the state, the uploader and general event handlers, and the effect
                // stream, in the parameter order RefundScreen expects.
                RefundScreen(
                    state,
                    viewModel::onUploaderTriggerEvent,
                    viewModel::onTriggerEvent,
                    viewModel.effect,
                )
            }
        }
    }

    private fun buildComponent(): ScreenComponent = ScreenComponent.factory.create(
        findParentProvider(),
        requestId,
        RefundScreenType.REFUND,
    )

    // Looks for the dependencies provider among the parent fragments, then the activity and the application.
    private fun findParentProvider(): RefundScreenDependencies {
        // The search starts at the parent; this fragment itself is never checked.
        var fragment: Fragment? = parentFragment
        // The log is only used in the exception message when no provider is found.
        val searchLog = StringBuffer()
        if (fragment != null) {
            searchLog.append("Searching suitable parent fragment from ${fragment::class.simpleName} with steps:")
        } else {
            searchLog.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }
        // Stops at the first ancestor implementing ParentComponent, or leaves fragment null after
        // passing the topmost fragment.
        while (fragment != null && fragment !is RefundScreenApi.ParentComponent) {
            fragment = fragment.parentFragment
            if (fragment != null) {
                searchLog.append(" ${fragment::class.simpleName} ")
            }
        }
        // The log still ends with ':' when the loop added no names. That happens when the first
        // parent implements the interface or has no parent of its own.
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, ${RefundScreenApi.ParentComponent::class.simpleName} not found")
        }
        searchLog.append("\n")
        val fragmentActivity = activity
        val application = fragmentActivity?.application
        searchLog.append(
            "Fragment activity is " +
                (if (fragmentActivity != null) fragmentActivity::class.simpleName else "not found") +
                " and application " +
                (if (application != null) application::class.simpleName else "app class not found"),
        )
        // A non-null fragment here is always an implementer. Otherwise the activity is tried, then
        // the application. For example, with parents A then B, neither implementing, and an
        // implementing activity, the activity is used.
        val provider: Any = fragment ?: when {
            fragmentActivity is RefundScreenApi.ParentComponent -> DaggerUtils.cast<RefundScreenApi.ParentComponent>(fragmentActivity)
            application !is RefundScreenApi.ParentComponent -> throw IllegalStateException(
                "Can not find suitable dagger provider ${RefundScreenApi.ParentComponent::class.simpleName} " +
                    "for $this, search log: \n $searchLog",
            )
            else -> DaggerUtils.cast<RefundScreenApi.ParentComponent>(application)
        }
        // Every branch above yields a ParentComponent, so this cast holds. Its hostComponent is
        // the dependencies handed to the factory.
        return (provider as RefundScreenApi.ParentComponent).hostComponent
    }

    private fun provideViewModel(): RefundComposeViewModel {
        return component.stateStore
    }

    companion object {
        const val ARG_REQUEST_ID = "ARG_REQUEST_ID"

        /**
         * Stores requestId under ARG_REQUEST_ID, the key the requestId delegate reads.
         */
        fun newInstance(requestId: String): RefundComposeFragment =
            RefundComposeFragment().withArguments(ARG_REQUEST_ID to requestId)
    }
}
