/*
 * A bottom sheet shows one railway segment's title, per-passenger price rows and a price line. Its
 * three arguments are read lazily from the fragment's Bundle through delegate and lookup pairs
 * declared below the class. A component view model builds a RecordComponent from dependencies
 * found by walking up parent fragments, then checking the activity, then the application. The
 * second view model is made by that component's factory. onPreCreate forces the component into
 * being before any view exists, and onViewCreated binds the layout and observes the passenger
 * items and the price state.
 */
package pelmetix

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import ui.ArgumentProvider as PropertyDelegate
import ui.dimenPx as dimen
import app.ui.withArgs
import app.di3.RecordComponent
import app.di3.RecordDependencies
import app.fragment.BaseBottomSheetFragment
import app.fragment.ExpandedState
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import binding.lazy.BinderDelegate
import binding.lazy.BinderHolder
import kotlin.reflect.KProperty
import app.mainflow.component.ComponentViewModel
import paymentdetails.ui.adapter.InfoPriceAdapter
import paymentdetails.ui.adapter.PassengerDividerDecoration
import paymentdetails.ui.adapter.buildSegmentText
import app.mainflow.AppDimens
import app.mainflow.AppLayouts
import app.payment.details.RouteInfo
import ru.zenvinex.core.main.utils.DaggerUtils
import ru.zenvinex.paymentdetails.ui.common.databinding.LayoutBottomPaymentDetailsRailwaySegmentBinding

internal class RailwaySegmentSheet : BaseBottomSheetFragment(AppLayouts.layout_bottom_payment_details_railway_segment) {

    /**
     * Each argument property is resolved on first read, not at construction, so the Bundle set by
     * newInstance must be present by then.
     */
    private val argsRecordIndex: Int by RecordIndexArgumentDelegate(ARGS_RECORD_INDEX, this)

    private val argsSegmentIndex: Int by SegmentIndexArgumentDelegate(ARGS_SEGMENT_INDEX, this)

    private val argsTitle: RouteInfo by TitleArgumentDelegate(ARGS_TITLE, this)

    /**
     * The binding is created from requireView, so it is only usable between bind in onViewCreated
     * and unbind in onDestroyView.
     */
    private val ui: BinderHolder<LayoutBottomPaymentDetailsRailwaySegmentBinding> by BinderDelegate {
        LayoutBottomPaymentDetailsRailwaySegmentBinding.bind(requireView())
    }

    /**
     * The cast is needed because the factory and getViewModel work with the raw ComponentViewModel
     * class, whose type parameter is erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private val stepsViewModel: ComponentViewModel<RecordComponent> by lazy {
        getViewModel(
            this,
            ViewModelFactory(ComponentViewModel::class.java) {
                ComponentViewModel {
                    val parentFragment = parentFragment

                    // The log records every class visited so that the exception thrown below can
                    // show where the search went.
                    val searchLogBuilder = StringBuffer()

                    var currentFragment: Fragment? = parentFragment

                    if (currentFragment != null) {
                        searchLogBuilder.append("Searching suitable parent fragment from ${currentFragment::class.simpleName} with steps:")
                    } else {
                        searchLogBuilder.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
                    }

                    // walk up the parent fragments until one provides the record dependencies
                    while (currentFragment != null && currentFragment !is RecordDependencies.RecordDependenciesProvider) {
                        // The loop stops at the first provider; if no ancestor is one,
                        // currentFragment ends as null. For example, parent A (not a provider)
                        // with grandparent B (a provider) gives the log "...from A with steps: B
                        // ".
                        currentFragment = currentFragment.parentFragment

                        if (currentFragment != null) {
                            searchLogBuilder.append(" ${currentFragment::class.simpleName} ")
                        }
                    }

                    // The opening text for an existing parent fragment ends with a colon, so this note
                    // is appended only when there was a parent to search from and no step was taken.
                    if (searchLogBuilder.endsWith(':')) {
                        searchLogBuilder.append(" No steps, ${RecordDependencies.RecordDependenciesProvider::class.simpleName} not found")
                    }

                    searchLogBuilder.append("\n")

                    val activity = activity
                    val application = activity?.application

                    searchLogBuilder.append(
                        "Fragment activity is ${if (activity != null) activity::class.simpleName else "not found"} and application ${if (application != null) application::class.simpleName else "app class not found"}"
                    )

                    // Fragments are checked first, then the activity, then the application. The
                    // matched fragment is used as is, while the activity and application go
                    // through DaggerUtils.dependenciesOf, whose result must also be a provider for
                    // the cast in let to succeed.
                    when {
                        currentFragment != null -> {
                            currentFragment
                        }

                        activity is RecordDependencies.RecordDependenciesProvider -> {
                            DaggerUtils.dependenciesOf(activity)
                        }

                        application is RecordDependencies.RecordDependenciesProvider -> {
                            DaggerUtils.dependenciesOf(application)
                        }

                        else -> {
                            // Because onPreCreate reads stepsViewModel, this failure appears while
                            // the sheet is being created rather than later when the view is built.
                            throw IllegalStateException(
                                "Can not find suitable dagger provider ${RecordDependencies.RecordDependenciesProvider::class.simpleName} for $this, search log: \n " + searchLogBuilder.toString()
                            )
                        }
                    }
                        .let {
                            // Reading the two index arguments here means a missing or wrongly
                            // typed argument fails during component creation.
                            RecordComponent.factory().create(
                                (it as RecordDependencies.RecordDependenciesProvider).provideDependencies(),
                                argsRecordIndex,
                                argsSegmentIndex
                            )
                        }
                }
            },
            ComponentViewModel::class.java,
        ) as ComponentViewModel<RecordComponent>
    }

    /**
     * Relies on the component view model already holding a component; if component is null, the
     * non-null assertion throws.
     */
    private val sumViewModel: AdditionalServicesViewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(AdditionalServicesViewModel::class.java) {
                stepsViewModel.component!!.provideRecordFactory()
            },
            AdditionalServicesViewModel::class.java,
        )
    }

    override fun getSheetState(): ExpandedState = ExpandedState(false)

    /**
     * Ordering matters: the dependency search and its possible exception run before the view and
     * the second view model exist.
     */
    override fun onPreCreate() {
        super.onPreCreate()

        // touch the lazy so the component view model is created here
        stepsViewModel
    }

    override fun onDestroyView() {
        // The binding is released with the view, and the next onViewCreated binds it again from
        // the new view.
        ui.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ui.bind()

        // If no binding is available, none of the title, observers or padding below are set up.
        ui.binding?.let { binding ->
            binding.handleBinding.root.isVisible = true

            binding.titleText.setPadding(
                0,
                binding.titleText.context.dimen(AppDimens.title_padding_top),
                0,
                0
            )

            binding.titleText.text = argsTitle.buildSegmentText(binding.root.context)

            // Every emission replaces the adapter with a new InfoPriceAdapter built from the full
            // item list.
            observe(sumViewModel.passengerItems) { items ->
                InfoPriceAdapter(items)
                    .let(binding.recyclerView::setAdapter)

                // Old dividers are removed so repeated emissions don't stack decorations. Walking
                // down keeps indices valid: with three decorations, removing index 2 and then
                // index 1 never shifts one that is still to be checked.
                for (i in binding.recyclerView.itemDecorationCount - 1 downTo 0) {
                    if (binding.recyclerView.getItemDecorationAt(i) is PassengerDividerDecoration) {
                        binding.recyclerView.removeItemDecorationAt(i)
                    }
                }

                // An empty list gets no divider decoration at all.
                if (items.isNotEmpty()) {
                    PassengerDividerDecoration(
                        binding.root.context,
                        items,
                    ).let { binding.recyclerView.addItemDecoration(it) }
                }
            }

            // The shimmer reflects the loading flag, and the text is assigned whether or not
            // loading is in progress.
            observe(sumViewModel.price) { state ->
                if (state.isLoading) {
                    binding.priceBinding.shimmer.showShimmer(true)
                } else {
                    binding.priceBinding.shimmer.hideShimmer()
                }

                binding.priceBinding.priceText.text = state.text
            }


            // Set once per view, independent of the observed price state.
            binding.priceBinding.root.setPadding(
                0,
                0,
                0,
                binding.titleText.context.dimen(AppDimens.price_padding_bottom)
            )
        }
    }

    companion object Factory {
        private const val ARGS_TITLE = "ARGS_STEP2_RAILWAY_SEGMENT_BS_TITLE"

        private const val ARGS_SEGMENT_INDEX = "ARGS_STEP2_RAILWAY_SEGMENT_BS_SEGENT_INDEX"
        private const val ARGS_RECORD_INDEX = "ARGS_STEP2_RAILWAY_SEGMENT_BS_RECORD_INDE"

        /**
         * The keys written here must match the constants passed to the delegates, or the lookups
         * read a missing entry.
         */
        fun newInstance(
            title: RouteInfo,
            recordIndex: Int,
            segmentIndex: Int,
        ): RailwaySegmentSheet = RailwaySegmentSheet().withArgs(
            ARGS_TITLE to title,

            ARGS_RECORD_INDEX to recordIndex,
            ARGS_SEGMENT_INDEX to segmentIndex,
        )
    }
}

/**
 * provideDelegate runs once when the property is set up and returns a Lazy, so the Bundle lookup
 * happens on first read and the value is cached after that.
 */
private class TitleArgumentDelegate(
    private val key: String?,
    private val fragment: Fragment,
) : PropertyDelegate<RouteInfo> {

    override operator fun provideDelegate(
        thisRef: Any?,
        prop: KProperty<*>
    ): Lazy<RouteInfo> =
        lazy(TitleArgumentLookup(key, prop, fragment))
}

private class TitleArgumentLookup(
    private val key: String?,
    private val prop: KProperty<*>,
    private val fragment: Fragment,
) : () -> RouteInfo {
    /**
     * Uses the property name as the key when no key was given; throws if the fragment has no
     * arguments or the entry cannot be cast to RouteInfo.
     */
    override fun invoke(): RouteInfo {
        val args = fragment.arguments ?: throw RuntimeException("No arguments passed")

        return args.get(key ?: prop.name) as RouteInfo
    }
}

private class RecordIndexArgumentDelegate(
    private val key: String?,
    private val fragment: Fragment,
) : PropertyDelegate<Int> {

    override operator fun provideDelegate(
        thisRef: Any?,
        prop: KProperty<*>
    ): Lazy<Int> =
        lazy(RecordIndexArgumentLookup(key, prop, fragment))
}

private class RecordIndexArgumentLookup(
    private val key: String?,
    private val prop: KProperty<*>,
    private val fragment: Fragment,
) : () -> Int {
    /**
     * Same lookup as for the title but cast to Int, so an absent entry (null) throws instead of
     * yielding a default.
     */
    override fun invoke(): Int {
        val args = fragment.arguments ?: throw RuntimeException("No arguments passed")

        return args.get(key ?: prop.name) as Int
    }
}

private class SegmentIndexArgumentDelegate(
    private val key: String?,
    private val fragment: Fragment,
) : PropertyDelegate<Int> {

    override operator fun provideDelegate(
        thisRef: Any?,
        prop: KProperty<*>
    ): Lazy<Int> =
        lazy(SegmentIndexArgumentLookup(key, prop, fragment))
}

private class SegmentIndexArgumentLookup(
    private val key: String?,
    private val prop: KProperty<*>,
    private val fragment: Fragment,
) : () -> Int {
    /**
     * Identical to the record index lookup; only the key passed in from the sheet differs.
     */
    override fun invoke(): Int {
        val args = fragment.arguments ?: throw RuntimeException("No arguments passed")

        return args.get(key ?: prop.name) as Int
    }
}
