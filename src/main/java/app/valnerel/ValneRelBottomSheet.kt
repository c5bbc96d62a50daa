/*
 * Bottom sheet that shows the delay-coverage layout, binds its view binding once the view exists,
 * and passes a binding provider and an activity-scoped view model to ValneRelBinder. The binding
 * is unbound in onDestroyView before the superclass teardown runs, and it is bound again in
 * onViewCreated for each new view.
 */
package app.valnerel

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.fragment.BaseBottomSheetFragment
import app.fragment.ExpandedState
import app.fragment.ViewModelFactory
import app.fragment.defaultKeyFor
import app.mainflow.AppLayouts
import binding.lazy.BinderDelegate
import binding.lazy.BinderHolder
import ru.zenvinex.mainflow.databinding.ValneRelBsLayoutBinding

class ValneRelBottomSheet private constructor() : BaseBottomSheetFragment(AppLayouts.delay_coverage_bs_layout) {
    /**
     * The binding is built from the fragment's root view, so it can only be created after
     * onCreateView.
     */
    private val ui: BinderHolder<ValneRelBsLayoutBinding> by BinderDelegate { bindBinding(requireView()) }

    // Scoped to the host activity
    private val viewModel: FlightDelayInsuranceViewModel by lazy {
        val activity = requireActivity()
        val factory: (() -> FlightDelayInsuranceViewModel)? = null
        val key = defaultKeyFor(FlightDelayInsuranceViewModel::class.java)
        if (factory != null) {
            ViewModelProvider(
                    activity,
                    ViewModelFactory(FlightDelayInsuranceViewModel::class.java, factory)
            ).get(key, FlightDelayInsuranceViewModel::class.java)
        } else {
            ViewModelProvider(activity).get(key, FlightDelayInsuranceViewModel::class.java)
        }
    }

    private val sheetConfig = ExpandedState(true)

    override fun getSheetState(): ExpandedState = sheetConfig

    override fun onDestroyView() {
        ui.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind must run before initDetails, because bindDetails returns without wiring anything
        // when the provider gives null.
        ui.bind()
        ValneRelBinder.initDetails(
                this@ValneRelBottomSheet,
                ui::binding,
                viewModel
        )
    }

    private fun bindBinding(view: View): ValneRelBsLayoutBinding {
        return ValneRelBsLayoutBinding.bind(requireView())
    }

    companion object {
        /**
         * With a private constructor, this is the only way to get an instance.
         */
        fun create() = ValneRelBottomSheet()
    }
}
