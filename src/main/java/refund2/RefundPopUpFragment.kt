/*
 * Shows the refund pop-up as a bottom sheet that reports ExpandedState(true) as its sheet state.
 * Its RefundViewModel is built from a router supplied by an AppComponent. That component lives in
 * a ComponentViewModel and is created from the nearest dependencies provider, searched among the
 * parent fragments, then the activity, then the application. Both view models are requested with
 * the activity as owner and created lazily on first read. The view binding is bound in
 * onViewCreated and released in onDestroyView.
 */
package refund2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.di3.AppComponent
import app.di3.AppDependencies
import app.fragment.BaseBottomSheetFragment
import app.fragment.ExpandedState
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.mainflow.AppLayouts
import app.mainflow.component.ComponentViewModel
import app.result.LazyFactory
import binding.lazy.BinderDelegate
import ru.zenvinex.core.android.binding.custom.ViewBindingWrapper
import ru.zenvinex.core.main.utils.DaggerUtils
import ru.zenvinex.mainflow.databinding.RefundPopUpLayoutBinding

class RefundPopUpFragment : BaseBottomSheetFragment(AppLayouts.refund_pop_up_layout) {

    /**
     * The binding comes from the fragment's view, so ui.binding may only be read between bind() in
     * onViewCreated and unbind() in onDestroyView.
     */
    private val ui: ViewBindingWrapper<RefundPopUpLayoutBinding> by BinderDelegate { bindView(requireView()) }

    private val inset: ExpandedState = ExpandedState(true)

    private val parentViewModel: ComponentViewModel<AppComponent> by LazyFactory.create {
        getViewModel(
            requireActivity(),
            ViewModelFactory(
                ComponentViewModel::class.java,
                {
                    ComponentViewModel {
                        // Walk up the parent fragments, then the activity and the application, looking for the dependencies provider
                        val fragment: Fragment = this@RefundPopUpFragment
                        var parent: Fragment? = fragment.parentFragment
                        // The log is only read when building the exception message below; it
                        // records which fragments were tried and what activity and application
                        // were found.
                        val searchLog = StringBuffer()
                        if (parent != null) {
                            searchLog.append("Searching suitable parent fragment from ${parent::class.simpleName} with steps:")
                        } else {
                            searchLog.append("Fragment ${fragment::class.simpleName} doesn't have a parent fragment.")
                        }
                        // Stops at the first ancestor implementing DependenciesProvider; when none
                        // exists, parent ends as null and the activity and application are tried
                        // next.
                        while (parent != null && parent !is AppDependencies.DependenciesProvider) {
                            parent = parent.parentFragment
                            if (parent != null) {
                                searchLog.append(" ${parent::class.simpleName} ")
                            }
                        }
                        // The log still ends with the colon only when the loop appended no
                        // fragment name, for example when the direct parent is itself a provider
                        // or has no parent of its own.
                        if (searchLog.endsWith(':')) {
                            searchLog.append(" No steps, ${AppDependencies.DependenciesProvider::class.simpleName} not found")
                        }
                        searchLog.append("\n")
                        val activity: Activity? = fragment.activity
                        val application: Application? = activity?.application
                        searchLog.append(
                            "Fragment activity is " +
                                (if (activity != null) activity::class.simpleName else "not found") +
                                " and application " +
                                (if (application != null) application::class.simpleName else "app class not found")
                        )
                        // A provider fragment is used as it is and takes precedence over the
                        // activity, which takes precedence over the application; the latter two go
                        // through DaggerUtils.asDaggerProvider, and finding none throws with the
                        // search log.
                        val provider: Any = parent ?: when {
                            activity is AppDependencies.DependenciesProvider -> DaggerUtils.asDaggerProvider<AppDependencies.DependenciesProvider>(activity)
                            application is AppDependencies.DependenciesProvider -> DaggerUtils.asDaggerProvider<AppDependencies.DependenciesProvider>(application)
                            else -> throw IllegalStateException(
                                "Can not find suitable dagger provider ${AppDependencies.DependenciesProvider::class.simpleName} for $fragment, search log: \n $searchLog"
                            )
                        }
                        // Every branch above yields a DependenciesProvider, so this cast holds;
                        // the component is created from that provider's provideDependencies3()
                        // result.
                        AppComponent.factory().create((provider as AppDependencies.DependenciesProvider).provideDependencies3())
                    }
                }
            ),
            ComponentViewModel::class.java
        ) as ComponentViewModel<AppComponent>
    }

    /**
     * The first read of viewModel also reads parentViewModel, which runs the provider search; the
     * !! throws if the ComponentViewModel holds no component.
     */
    private val viewModel: RefundViewModel by LazyFactory.create {
        getViewModel(
            requireActivity(),
            ViewModelFactory(
                RefundViewModel::class.java,
                { parentViewModel.component!!.provideRouter() }
            ),
            RefundViewModel::class.java
        )
    }

    override fun getSheetState(): ExpandedState
        = inset

    override fun onFirstCreate() {
        super.onFirstCreate()
        // This is the first read of viewModel here, so it is where the view models are created and
        // the dependency search runs.
        viewModel.trackRefundDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ui.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui.bind()
        // Must follow ui.bind(), because both setup functions read the binding through
        // ui::binding.
        setUpRefundPopUp(ui::binding, viewModel)
        setUpAboutWebView(ui::binding, viewModel)
    }

    private fun bindView(view: View): RefundPopUpLayoutBinding {
        return RefundPopUpLayoutBinding.bind(requireView())
    }
}
