/*
 * Bottom sheet showing priority-support tariffs, bound to a view model obtained at activity scope
 * so the host shares it. A component-holding view model is created lazily and forced early in
 * onPreCreate. Its component comes from the nearest StepFlow.Provider, searched among parent
 * fragments, then the activity, then the application. onViewCreated binds the view binding, asks
 * the view model to refresh the selected tariff, then creates the adapters before the observers
 * that fill them. onDestroyView unbinds the binding before calling the superclass.
 */
package zenretro

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.fragment.BaseBottomSheetFragment
import app.fragment.ExpandedState
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import binding.lazy.BinderDelegate as ViewBindingDelegate
import util.ParentComponent
import app.mainflow.component.ComponentViewModel
import app.ui.delegates.CompositeItemsAdapter
import app.mainflow.AppLayouts
import ru.zenvinex.core.main.utils.DaggerUtils
import ru.zenvinex.mainflow.databinding.Step2ZenreTroFragmentBinding
import zenretro.ZenreTroBinder.bindActions
import zenretro.ZenreTroBinder.bindAdapters
import zenretro.ZenreTroBinder.bindSelectedTariff
import zenretro.ZenreTroBinder.bindStates
import app.di3.Step2Component as StepComponent
import app.di3.Step2Dependencies as StepFlow
import zenretro.Step2ZenreTroViewModel as ZenreTroViewModel

class ZenreTroFragment : BaseBottomSheetFragment(AppLayouts.priorityFragmentLayout) {

    private val ui by ViewBindingDelegate {
        Step2ZenreTroFragmentBinding.bind(requireView())
    }
    override fun getSheetState() = ExpandedState(true)

    /**
     * The factory lambda hands findStepComponent to ComponentViewModel rather than calling it
     * here. The final cast is unchecked because of generic type erasure.
     */
    private val provider: ComponentViewModel<StepComponent> by lazy {
        getViewModel(
            this,
            ViewModelFactory(ComponentViewModel::class.java) {
                ComponentViewModel { findStepComponent() }
            },
            ComponentViewModel::class.java
        ) as ComponentViewModel<StepComponent>
    }

    // Shared with the hosting activity
    val viewModel: ZenreTroViewModel by lazy {
        getViewModel(
            requireActivity(),
            ViewModelFactory(ZenreTroViewModel::class.java) {
                // The !! throws if the component view model holds no component at this point.
                provider.component!!.zenreTroViewModel()
            },
            ZenreTroViewModel::class.java
        )
    }

    /**
     * Both adapters are set in bindAdapters and read by the binder's observers, and stay null
     * until then.
     */
    var tariffAdapter: CompositeItemsAdapter? = null
    var serviceAdapter: CompositeItemsAdapter? = null
    override fun onFirstCreate() {
        super.onFirstCreate()
        // Price-details tracking is tied to onFirstCreate rather than to each view creation.
        viewModel.trackPriceDetails()
    }

    override fun onPreCreate() {
        super.onPreCreate()
        // Reading the lazy property forces the component view model to be built at this stage.
        provider
    }

    override fun onDestroyView() {
        // The binding is released before the superclass tears down the view.
        ui.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui.bind()
        // This is requested before any observer is attached.
        viewModel.updateSelectedTariffState()
        bindAdapters(this, ui::binding, viewModel)
        bindSelectedTariff(this, ui::binding, viewModel)
        bindActions(this, ui::binding, viewModel)
        bindStates(this, ui::binding, viewModel)
    }

    private fun findStepComponent(): StepComponent {
        var fragment: Fragment? = parentFragment
        val searchLog = StringBuffer()
        if (fragment != null) {
            searchLog.append(
                "Searching suitable parent fragment from ${fragment::class.simpleName} with steps:"
            )
        } else {
            searchLog.append(
                "Fragment ${this::class.simpleName} doesn't have a parent fragment."
            )
        }

        // The loop stops at the first Provider and logs each parent it visits. For example, with
        // parents A and then B where B is a Provider, the log gets " B " and fragment ends as B.
        // With no Provider, the walk ends at null.
        while (fragment != null && fragment !is StepFlow.Provider) {
            fragment = fragment.parentFragment
            fragment?.let {
                searchLog.append(" ${it::class.simpleName} ")
            }
        }
        // A trailing colon means the loop appended no names, so a not-found note is added.
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, ${StepFlow.Provider::class.simpleName} not found")
        }
        searchLog.append("\n")

        val hostActivity: Activity? = activity
        val application: Application? = hostActivity?.application
        searchLog.append(
            "Fragment activity is " +
                (if (hostActivity != null) hostActivity::class.simpleName else "not found") +
                " and application " +
                (if (application != null) application::class.simpleName else "app class not found")
        )

        // Fall back to the activity, then the application, when no parent fragment provides the step
        val found = fragment ?: if (hostActivity is StepFlow.Provider) {
            DaggerUtils.find(hostActivity)
        } else {
            // If neither the activity nor the application is a Provider, this throws with the full
            // search log.
            if (application !is StepFlow.Provider) {
                val log = searchLog.toString()
                throw IllegalStateException(
                    "Can not find suitable dagger provider " +
                        "${StepFlow.Provider::class.simpleName} for $this, " +
                        "search log: \n $log"
                )
            }
            DaggerUtils.find(application)
        }
        // A new step component is built from the provider's dependencies on every call.
        val stepProvider = (found as ParentComponent) as StepFlow.Provider
        return StepComponent.factory().create(stepProvider.provideStep2Dependencies())
    }
}
