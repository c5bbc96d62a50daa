/*
 * Shows a selector bottom sheet that opens collapsed and reads which selector to show from its
 * arguments. The private constructor leaves newInstance as the way to build it, storing the
 * SelectorType as its ordinal next to an optional selected item ordinal. onViewCreated binds the
 * view, turns the stored ordinal back into a SelectorType and hands everything to openSelector.
 * The view model and component are obtained against the host activity, and the component comes
 * from a DepsProvider found in parent fragments, the activity or the application.
 */
package galvero

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.deps2.Feature
import app.deps2.Deps.DepsProvider
import app.fragment.BaseBottomSheetFragment
import app.fragment.ExpandedState
import app.fragment.ViewModelFactory
import app.fragment.getViewModel as obtainViewModel
import app.mainflow.component.ComponentViewModel
import app.ui.withArguments
import binding.lazy.BinderDelegate as BindingDelegate
import ru.zenvinex.core.android.binding.custom.ViewBindingWrapper
import ru.zenvinex.core.main.utils.unsafeCast
import ru.zenvinex.mainflow.R
import ru.zenvinex.mainflow.databinding.OnlineRegistrationSelectorLayoutBinding

class OnlineRegistrationSelectorFragment private constructor() : BaseBottomSheetFragment(R.layout.online_selvevia_selector_layout) {

    override fun getSheetState(): ExpandedState = ExpandedState(isExpanded = false)

    /**
     * obtainViewModel gets the instance against the host activity. The factory is used only to
     * create a missing instance, and then componentProvider.component must be non-null.
     */
    val viewModel: GalveRoViewModel by lazy {
        val factory = ViewModelFactory(GalveRoViewModel::class.java) { componentProvider.component!!.viewModel() }
        val hostActivity = requireActivity()
        obtainViewModel(hostActivity, factory, GalveRoViewModel::class.java)
    }
    private val componentProvider: ComponentViewModel<Feature> by lazy {
        // resolveComponent is captured from this fragment, so the search starts from this
        // fragment's parents.
        val factory = ViewModelFactory(ComponentViewModel::class.java) { ComponentViewModel { resolveComponent() } }
        val hostActivity = requireActivity()
        obtainViewModel(hostActivity, factory, ComponentViewModel::class.java) as ComponentViewModel<Feature>
    }
    private val ui: ViewBindingWrapper<OnlineRegistrationSelectorLayoutBinding> by BindingDelegate {
        OnlineRegistrationSelectorLayoutBinding.bind(requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ui.bind()

        // requireArguments throws if the fragment was not built with arguments. The int is an
        // ordinal, so SelectorType.entries turns 1 back into the second entry, and an out-of-range
        // value throws at the lookup below.
        val type = requireArguments().getInt(ARG_SELECTOR_TYPE)
        val selectedItemOrdinal = arguments?.getInt(ARG_SELECTED_ITEM)

        // ui.bind above must run first, because openSelector reads the binding through the
        // ui::binding reference.
        openSelector(this, ui::binding, viewModel, SelectorType.entries[type], selectedItemOrdinal)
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
        // Stops at the first ancestor that implements DepsProvider. If no ancestor does, current
        // ends as null and the activity and application are tried next.
        while (current != null && current !is DepsProvider) {
            current = current.parentFragment
            if (current != null) {
                searchLog.append(" ${current::class.simpleName} ")
            }
        }
        // A trailing colon means a parent existed but the loop appended no step, and the log says
        // so.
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
        // The nearest provider fragment is preferred, then the activity, then the application.
        // Otherwise the thrown message includes the search log.
        val provider: Any = current ?: when {
            hostActivity is DepsProvider -> hostActivity.unsafeCast<DepsProvider>()
            application is DepsProvider -> application.unsafeCast<DepsProvider>()
            else -> throw IllegalStateException(
                "Can not find suitable dagger provider ${DepsProvider::class.simpleName} for $this, search log: \n $searchLog"
            )
        }
        return Feature.factory().create((provider as DepsProvider).featureDependencies())
    }

    companion object {
        private const val ARG_SELECTOR_TYPE = "selector_type"
        private const val ARG_SELECTED_ITEM = "selected_item"

        /**
         * The private constructor makes this the way to create the fragment, so the arguments read
         * in onViewCreated are always set here.
         */
        internal fun newInstance(selectorType: SelectorType, selectedItemOrdinal: Int?): OnlineRegistrationSelectorFragment =
            OnlineRegistrationSelectorFragment().withArguments {
                createArguments(selectorType, selectedItemOrdinal)
            }

        /**
         * The type is stored by ordinal, so reordering the SelectorType entries changes which
         * selector an existing saved argument restores. For example, an entry at ordinal 2 is
         * saved as 2.
         */
        private fun createArguments(type: SelectorType, selectedItemOrdinal: Int?) = bundleOf(
            ARG_SELECTOR_TYPE to type.ordinal,
            ARG_SELECTED_ITEM to selectedItemOrdinal
        )
    }
}
