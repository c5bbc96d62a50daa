/*
 * Shows a bottom sheet that opens expanded and wires its view to a GalveRoViewModel stored in the
 * host activity's ViewModelProvider. That view model is built from a component held in an
 * activity-scoped ComponentViewModel, whose factory calls resolveComponent to find a DepsProvider
 * among parent fragments, then the activity, then the application. onViewCreated binds the view
 * first, passes the binding reference to the bind helpers, and then adds a layout listener.
 * onDestroyView removes that listener before unbinding.
 */
package galvero

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.deps2.Feature
import app.deps2.Deps.DepsProvider
import app.fragment.BaseBottomSheetFragment
import app.fragment.ExpandedState
import app.fragment.ViewModelFactory
import app.fragment.viewModelKey
import app.mainflow.component.ComponentViewModel
import binding.lazy.BinderDelegate as BindingDelegate
import ru.zenvinex.core.android.binding.custom.ViewBindingWrapper
import ru.zenvinex.core.main.utils.unsafeCast
import ru.zenvinex.mainflow.R
import ru.zenvinex.mainflow.databinding.GalveRoDetailsLayoutBinding

class GalveRoDetailsFragment : BaseBottomSheetFragment(R.layout.online_reg_details_layout) {

    override fun getSheetState(): ExpandedState = ExpandedState(isExpanded = true)

    /**
     * Fetched lazily under the key from viewModelKey. The factory runs only when the store has no
     * instance under that key, and it then needs componentProvider.component to be non-null or the
     * !! throws. Reading this before the fragment is attached throws from requireActivity.
     */
    val viewModel: GalveRoViewModel by lazy {
        val hostActivity = requireActivity()
        val key = viewModelKey(GalveRoViewModel::class.java)
        ViewModelProvider(
            hostActivity,
            ViewModelFactory(GalveRoViewModel::class.java) { componentProvider.component!!.viewModel() }
        ).get(key, GalveRoViewModel::class.java)
    }
    /**
     * The holder is created by whichever fragment first asks the activity store for this key. Its
     * lambda captures this fragment's resolveComponent, so the parent chain searched is the one
     * seen from that fragment.
     */
    private val componentProvider: ComponentViewModel<Feature> by lazy {
        val hostActivity = requireActivity()
        val key = viewModelKey(ComponentViewModel::class.java)
        ViewModelProvider(
            hostActivity,
            ViewModelFactory(ComponentViewModel::class.java) { ComponentViewModel { resolveComponent() } }
        ).get(key, ComponentViewModel::class.java) as ComponentViewModel<Feature>
    }
    private val ui: ViewBindingWrapper<GalveRoDetailsLayoutBinding> by BindingDelegate {
        GalveRoDetailsLayoutBinding.bind(requireView())
    }

    override fun onFirstCreate() {
        super.onFirstCreate()
        // Tracking goes through the view model, so reading it here also creates it and the
        // component chain if they do not exist yet.
        viewModel.trackPriceView()
    }

    override fun onDestroyView() {
        // The root is reached through ui.binding, so the listener is removed before unbind.
        ui.binding?.root?.removeOnLayoutChangeListener(layoutChangeListener)
        ui.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before the helpers below, which receive ui::binding as a reference and read
        // the current binding through it.
        ui.bind()

        bindCabinSeatInputs(this, ui::binding, viewModel)
        bindButtons(this, ui::binding, viewModel)
        bindAboutWebView(this, ui::binding, viewModel)

        ui.binding?.root?.addOnLayoutChangeListener(layoutChangeListener)
    }

    // Looks up the dependencies provider in the parent fragments, then in the activity and the application.
    private fun resolveComponent(): Feature {
        var current: Fragment? = parentFragment
        val searchLog = StringBuffer()
        if (current != null) {
            searchLog.append("Searching suitable parent fragment from ${current::class.simpleName} with steps:")
        } else {
            searchLog.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }
        // Walks up until a fragment implements DepsProvider or the chain ends in null. For
        // example, if the parent A is not a provider and A's parent B is, the log reads "from A
        // with steps: B ".
        while (current != null && current !is DepsProvider) {
            current = current.parentFragment
            if (current != null) {
                searchLog.append(" ${current::class.simpleName} ")
            }
        }
        // The log still ends with the colon only when the loop appended no step.
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, ${DepsProvider::class.simpleName} not found")
        }
        searchLog.append("\n")
        val hostActivity = activity
        val application = hostActivity?.application
        searchLog.append(
            "Fragment activity is " +
                (if (hostActivity != null) hostActivity::class.simpleName else "not found") +
                " and application " +
                (if (application != null) application::class.simpleName else "app class not found")
        )
        // The nearest provider fragment wins, then the activity, then the application. If none is
        // found, the exception carries the whole search log.
        val provider: Any = current ?: when {
            hostActivity is DepsProvider -> hostActivity.unsafeCast<DepsProvider>()
            application is DepsProvider -> application.unsafeCast<DepsProvider>()
            else -> throw IllegalStateException(
                "Can not find suitable dagger provider ${DepsProvider::class.simpleName} for $this, search log: \n $searchLog"
            )
        }
        return Feature.factory().create((provider as DepsProvider).featureDependencies())
    }

    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        val binding = ui.binding ?: return@OnLayoutChangeListener
        // Reserves bottom space equal to the container's height so the end of the scroll content
        // is not hidden behind it. For example, a 200 px container gives 200 px of bottom padding.
        // The listener returns early once the binding is gone.
        binding.scrollView.setPadding(0, 0, 0, binding.container.height)
    }
}
