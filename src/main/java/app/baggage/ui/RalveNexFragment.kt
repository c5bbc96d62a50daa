/*
 * Shows a bottom sheet with the selectable baggage items for the screen parameters passed in the
 * fragment arguments. The sheet sends list clicks and button taps to a BaggageSelectorViewModel.
 * It updates the list, the button and the tag label from that model's streams and opens a modal
 * when the model asks for one. The baggage model is created lazily and needs an ItineraryViewModel
 * first. That model comes from the nearest DependenciesHolder found among the parent fragments,
 * the activity or the application. The view binding exists only between bind() in onViewCreated
 * and unbind() in onDestroyView, so every view access goes through a null-checked binding.
 */
package app.baggage.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.common.text.asString
import app.fragment.BaseBottomSheetFragment
import app.fragment.ExpandedState
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.itinerary.di.AppDependencies
import app.itinerary.di.ItineraryViewModel
import app.model.TransportMode
import app.ui.delegates.SpacingItemDecoration
import app.ui.withArgs
import cyrovia.tagsheet.TagLabelBottomSheet
import baggageadapter.createBaggageAdapter
import baggageitems.BaggageItem as SelectableBaggageItem
import binding.lazy.BinderDelegate
import attributes.AttributeSource
import ru.zenvinex.core.main.utils.cast
import ru.zenvinex.step1traveldetails.ui.R
import ru.zenvinex.step1traveldetails.ui.databinding.FragmentRalveNexBinding
import selection.RalveNexParams as BaggageSelectorScreen
import java.io.Serializable
import kotlin.reflect.KProperty

/**
 * Property delegate over the fragment's arguments Bundle under a single key. Nothing is cached, so
 * each read goes back to the Bundle. Both accessors throw RuntimeException when the fragment has
 * no arguments.
 */
private class ArgumentDelegate(private val key: String) {

    /**
     * A missing key yields null, and casting null to the non-null BaggageSelectorScreen type
     * throws, so the argument must be set before the property is read.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): BaggageSelectorScreen {
        val arguments = (thisRef as Fragment).arguments ?: throw RuntimeException("No arguments passed")
        return arguments.get(key) as BaggageSelectorScreen
    }

    /**
     * Picks the Bundle put method from the runtime type, and the order of the checks matters.
     * String comes before Serializable so strings use putString. The boxed numbers come before
     * Serializable for the same reason. `is String?` also matches null, so a null value is stored
     * through putString.
     */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        val arguments = (thisRef as Fragment).arguments ?: throw RuntimeException("No arguments passed")
        when (value) {
            is Int -> arguments.putInt(key, value)
            is Float -> arguments.putFloat(key, value)
            is Double -> arguments.putDouble(key, value)
            is String? -> arguments.putString(key, value)
            is Serializable? -> arguments.putSerializable(key, value)
            is Parcelable? -> arguments.putParcelable(key, value)
            else -> error("\u041d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u044b\u0439 \u0442\u0438\u043f \u0434\u043b\u044f \u0441\u0435\u0440\u0438\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u0438 \u0430\u0440\u0433\u0443\u043c\u0435\u043d\u0442\u043e\u0432")
        }
    }
}

/**
 * Function that binds the fragment's current view on each call. requireView throws if the view
 * does not exist yet or has already been destroyed.
 */
private class ViewProvider(
    private val bind: (View) -> FragmentRalveNexBinding,
    private val fragment: Fragment
) : () -> FragmentRalveNexBinding {
    override fun invoke(): FragmentRalveNexBinding = bind(fragment.requireView())
}

/**
 * Wraps the provider function in a ViewModelFactory for ItineraryViewModel and resolves the
 * instance through getViewModel, scoped to the given owner.
 */
private class ComponentViewModelProvider(
    private val provider: () -> ItineraryViewModel,
    private val owner: ViewModelStoreOwner
) : () -> ItineraryViewModel {
    override fun invoke(): ItineraryViewModel = ViewModelFactory(ItineraryViewModel::class.java, provider)
        .let { getViewModel(owner, it, ItineraryViewModel::class.java) }
}

/**
 * Same pattern as ComponentViewModelProvider, but for BaggageSelectorViewModel.
 */
private class BaggageViewModelProvider(
    private val provider: () -> BaggageSelectorViewModel,
    private val owner: ViewModelStoreOwner
) : () -> BaggageSelectorViewModel {
    override fun invoke(): BaggageSelectorViewModel = ViewModelFactory(BaggageSelectorViewModel::class.java, provider)
        .let { getViewModel(owner, it, BaggageSelectorViewModel::class.java) }
}

class RalveNexFragment : BaseBottomSheetFragment(R.layout.fragment_baggage_selection) {

    /**
     * Re-read from the arguments on every access, as set by newInstance under ARGS_SCREEN.
     */
    private val params: BaggageSelectorScreen by ArgumentDelegate(ARGS_SCREEN)

    /**
     * binding.binding is null outside the bind()/unbind() window, which is why every use below
     * goes through ?. or ?.let.
     */
    private val binding by BinderDelegate(
        ViewProvider(BindingFunction, this)
    )

    /**
     * First reached from createViewModel, which triggers resolveComponent.
     */
    private val component by lazy(ComponentViewModelProvider(::resolveComponent, this))

    /**
     * First accessed in onViewCreated. That access runs createViewModel, then component, then
     * resolveComponent, so a missing DependenciesHolder surfaces here.
     */
    private val viewModel by lazy(BaggageViewModelProvider(::createViewModel, this))

    private object BindingFunction : Function1<View, FragmentRalveNexBinding> {
        override fun invoke(view: View): FragmentRalveNexBinding = FragmentRalveNexBinding.bind(view)
    }

    /**
     * Forwards each tapped list item to the view model.
     */
    private class SelectBaggageAdapter(private val receiver: BaggageSelectorViewModel) : ((SelectableBaggageItem) -> Unit) {
        override fun invoke(p1: SelectableBaggageItem) = receiver.onBaggageItemSelected(p1)
    }

    override fun getScreenName(): String = "step1_baggage_selector"

    override fun getSheetState(): ExpandedState = ExpandedState(false)

    /**
     * Detaches the adapter while the binding is still present, since the ?. access would skip it
     * once unbind() has run.
     */
    override fun onDestroyView() {
        binding.binding?.step1PassengersBaggage?.adapter = null
        binding.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any binding.binding access below, or those blocks would be skipped.
        binding.bind()
        val adapter = createBaggageAdapter(SelectBaggageAdapter(viewModel))
        binding.binding?.let {
            it.step1PassengersBaggage.adapter = adapter
            // A null item animator turns off RecyclerView item animations when setItems refreshes
            // the list.
            it.step1PassengersBaggage.itemAnimator = null
            val context = it.root.context
            val param = AttributeSource.fromRes(R.dimen.baggage_item_spacing)
            val decoration = SpacingItemDecoration(context, param)
            it.step1PassengersBaggage.addItemDecoration(decoration)
            // Read once from the view model's params rather than observed, so it does not change
            // while the view exists.
            it.subtitleTextView.text = viewModel.params.header.title
            it.step1BaggageSelectorBtn.setOnClickListener { _ ->
                viewModel.removeAllBaggage()
            }
            it.tagLabel.setOnClickListener {
                viewModel.openTagLabelInfo()
            }
        }
        // The list is hidden whenever the emitted item list is empty and shown otherwise.
        observeView(viewModel.selectableItems) {
            adapter.setItems(it)
            binding.binding?.let { binding ->
                binding.step1PassengersBaggage.isVisible = it.isNotEmpty()
            }
        }
        // The button state carries both its text and its visibility. The text is resolved against
        // the current context.
        observeView(viewModel.buttonText) {
            binding.binding?.let { binding ->
                binding.step1BaggageSelectorBtn.text = it.text.asString(binding.root.context)
                binding.step1BaggageSelectorBtn.isVisible = it.isVisible
            }
        }
        // The tag label is visible only while the emitted reserved state is true.
        observeView(viewModel.reservedState) {
            binding.binding?.let { binding ->
                binding.tagLabel.isVisible = it
            }
        }
        // The when is used as a value, so it must cover every ViewEvent case. At present
        // OpenTagLabelInfoBottomSheet is the only case handled.
        observeView(viewModel.viewEvents) { sideEffect: BaggageSelectorViewModel.ViewEvent ->
            return@observeView when (sideEffect) {
                BaggageSelectorViewModel.ViewEvent.OpenTagLabelInfoBottomSheet -> {
                    showBaggageModal()
                }
            }
        }
    }

    /**
     * Shows the airplane tag-label dialog inside the child fragment manager. show(transaction,
     * tag) commits the transaction, and the back-stack entry lets a back press pop the dialog.
     */
    private fun showBaggageModal() {
        val dialog = TagLabelBottomSheet.createBottomSheetDialog(
            TransportMode.AIRPLANE,
            BAGGAGE_MODAL_TAG
        )
        val transaction = childFragmentManager.beginTransaction()
        transaction.addToBackStack(BAGGAGE_MODAL_TAG)
        dialog.show(transaction, BAGGAGE_MODAL_TAG)
    }

    /**
     * Throws if the ItineraryViewModel holds no component. Otherwise it builds the baggage view
     * model from the screen parameters.
     */
    private fun createViewModel(): BaggageSelectorViewModel = component.component!!.baggageSelector().viewModelFactory().create(params)

    // Looks for the dependencies holder among parent fragments, then the activity and the application
    private fun resolveComponent(): ItineraryViewModel {
        // Starts at the direct parent fragment, which is null when this fragment sits straight in
        // the activity.
        var target: Any? = parentFragment
        // Search log that goes into the exception message only if no holder is found.
        val levels = StringBuffer().apply {
            if (target != null) {
                append("Searching suitable parent fragment from ${target!!::class.simpleName} with steps:")
            } else {
                append("Fragment ${this@RalveNexFragment::class.simpleName} doesn't have a parent fragment.")
            }
        }
        // Climbs parent fragments until a DependenciesHolder is found or the top is reached. For
        // example, with parent A whose parent B is a holder, target moves A→B, " B " is logged and
        // the loop stops at B.
        while (target != null && target !is AppDependencies.DependenciesHolder) {
            target = (target as Fragment).parentFragment
            target?.let { levels.append(" ${it::class.simpleName} ") }
        }
        // The log still ends with the header's colon only when the loop added no ancestor name.
        if (levels.endsWith(':')) {
            levels.append(" No steps, ${AppDependencies.DependenciesHolder::class.simpleName} not found")
        }
        // Adds a second log line with the activity and application class names before falling back
        // to them.
        levels.append("\n").let { stringBuffer ->
            val componentHolderActivity = activity
            val componentHolderApp = componentHolderActivity?.application
            stringBuffer.append(
                "Fragment activity is ${componentHolderActivity?.let { it::class.simpleName } ?: "not found"}" +
                        " and application ${componentHolderApp?.let { it::class.simpleName } ?: "app class not found"}"
            )
            // Runs only when no fragment ancestor matched. The activity is checked before the
            // application, and if neither is a holder the search log is thrown.
            if (target == null) {
                when {
                    componentHolderActivity is AppDependencies.DependenciesHolder -> {
                        target = componentHolderActivity.cast()
                    }
                    componentHolderApp is AppDependencies.DependenciesHolder -> {
                        target = componentHolderApp.cast()
                    }
                    else -> {
                        val log = stringBuffer.toString()
                        throw IllegalStateException(
                            "Can not find suitable dagger provider ${AppDependencies.DependenciesHolder::class.simpleName} for $this, search log: \n $log"
                        )
                    }
                }
            }
        }
        // At this point target is a DependenciesHolder, either a fragment ancestor, the activity
        // or the application, so the cast holds.
        val componentHolder = target
        val provider = (componentHolder as AppDependencies.DependenciesHolder).getDependencies()
        return ItineraryViewModel(provider)
    }

    companion object Factory {
        private const val ARGS_SCREEN = "ARGS"
        /**
         * Used as both the back-stack name and the fragment tag of the modal.
         */
        private const val BAGGAGE_MODAL_TAG = "step1:baggage:modal_tag"

        /**
         * Stores the parameters under the same key that the params delegate reads back.
         */
        fun newInstance(param: BaggageSelectorScreen) = RalveNexFragment().withArgs(ARGS_SCREEN to param)
    }
}
