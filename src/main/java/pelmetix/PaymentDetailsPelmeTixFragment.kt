/*
 * Shows a bottom sheet with the passenger list and price summary for one route segment of a flight
 * cart. The arguments arrive as a serialized Args under a fixed key and are read lazily. The route
 * supplies the title, and the record index selects the cart view model. In onPreCreate a component
 * view model is created first; it resolves a FeatureComponent from the nearest provider among the
 * parent fragments, the activity and the application. The cart view model is then built from that
 * component's factory. Once the view exists, the binding is made, and the view model's item and
 * price streams drive the list and the shimmering price line.
 */
package pelmetix

import app.payment.details.PaymentDetailsAirPassengerState as Item
import paymentdetails.ui.adapter.AirPassengerAdapter
import paymentdetails.ui.adapter.buildSegmentText
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.fragment.BaseBottomSheetFragment
import app.fragment.ExpandedState
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.ui.delegates.DividerItemDecoration
import app.di3.FeatureComponent
import app.di3.FeatureDependencies.FeatureDependenciesProvider
import app.dimens.DecorationParamsFactory
import java.io.Serializable
import kotlin.reflect.KProperty
import mainflow.R
import app.payment.details.RouteInfo
import ru.zenvinex.core.main.utils.toDaggerProvider
import ru.zenvinex.paymentdetails.ui.common.databinding.LayoutBottomPaymentDetailsPelmeTixBinding
import pricing.PriceSummary
import ui.ArgumentProvider
import ui.dimenPx
import app.ui.withArgs
import binding.lazy.BinderDelegate
import binding.lazy.BinderHolder
import app.mainflow.component.ComponentViewModel

internal class PaymentDetailsPelmeTixFragment :
    BaseBottomSheetFragment(R.layout.layout_bottom_payment_details_air_segment) {
    override fun getSheetState(): ExpandedState = ExpandedState(false)
    /**
     * Resolved lazily on first access, so reading it before the arguments are set throws; the key
     * is ARGS, which newInstance uses when it stores them.
     */
    private val args: Args by ArgsDelegateProvider(ARGS, this)
    private val ui: BinderHolder<LayoutBottomPaymentDetailsPelmeTixBinding> by BinderDelegate {
        createBinding(this, requireView())
    }
    /**
     * The factory builds the view model through createComponentViewModel, which looks up the
     * FeatureComponent in the fragment hierarchy.
     */
    private val component: ComponentViewModel<FeatureComponent> by lazy {
        getViewModel(
            this,
            ViewModelFactory(ComponentViewModel::class.java) { createComponentViewModel() },
            ComponentViewModel::class.java
        ) as ComponentViewModel<FeatureComponent>
    }
    private val viewModel: FlightCartViewModel by lazy { createViewModel() }

    override fun onPreCreate() {
        super.onPreCreate()
        // Reading the lazy property forces the component view model to exist before
        // createViewModel needs it.
        component
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind must run before binding is read, and createBinding calls requireView, so this only
        // works once the view exists.
        ui.bind()
        ui.binding?.apply {
            handleBinding.root.isVisible = true
            titleText.setPadding(0, titleText.context.dimenPx(R.dimen.content_padding), 0, 0)
            titleText.text = args.title.buildSegmentText(root.context)
            // Each emission replaces the adapter with a new one that holds the full list.
            observeView(viewModel.cartItems) { bindItems(it) }
            observeView(viewModel.prices) { bindSummary(it) }
            priceBinding.root.setPadding(0, 0, 0, titleText.context.dimenPx(R.dimen.bottom_padding))
        }
    }

    private fun createViewModel() = getViewModel(
        this,
        ViewModelFactory(FlightCartViewModel::class.java) {
            // The record index from the arguments selects which cart entry the created view model
            // serves.
            component.component!!.provideFeatureFactory().create(args.recordIndex)
        },
        FlightCartViewModel::class.java
    ) as FlightCartViewModel

    private fun createBinding(fragment: Fragment, view: View) = LayoutBottomPaymentDetailsPelmeTixBinding.bind(fragment.requireView())

    private fun LayoutBottomPaymentDetailsPelmeTixBinding.bindItems(items: List<Item>) {
        recyclerView.adapter = AirPassengerAdapter(items)
        val attributes = DecorationParamsFactory.fromDimen(R.dimen.content_padding)
        val decoration = DividerItemDecoration(root.context, params = attributes)
        // The decoration is added only while none is attached, so repeated item emissions do not
        // stack dividers.
        if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(decoration)
    }

    private fun LayoutBottomPaymentDetailsPelmeTixBinding.bindSummary(sum: PriceSummary) {
        // The price text is set whether or not loading is still in progress.
        if (sum.isLoading) priceBinding.shimmerLayout.showShimmer(true) else priceBinding.shimmerLayout.hideShimmer()
        priceBinding.priceText.text = sum.price
    }

    class Args(val title: RouteInfo, val recordIndex: Int) : Serializable

    class ArgsDelegateProvider(private val key: String?, private val fragment: Fragment) : ArgumentProvider<Args> {
        override fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<Args> {
            return lazy {
                // Missing arguments throw here, and a missing key or a value of another type fails
                // on the cast below.
                val arguments = fragment.arguments ?: throw RuntimeException("No arguments passed")
                // A null key falls back to the delegated property's name.
                val key = key ?: prop.name
                arguments[key] as Args
            }
        }
    }

    companion object {
        private const val ARGS = "ARGS_STEP2_AIR_SEGMENT_BS"

        /**
         * Stores args under ARGS, the same key that the args delegate reads.
         */
        fun newInstance(args: Args): PaymentDetailsPelmeTixFragment =
            PaymentDetailsPelmeTixFragment().withArgs(ARGS to args)

        private fun PaymentDetailsPelmeTixFragment.createComponentViewModel(
        ): ComponentViewModel<FeatureComponent> = ComponentViewModel { findComponentProvider() }

        // Walks up the parent fragments, then falls back to the activity and the application.
        private fun PaymentDetailsPelmeTixFragment.findComponentProvider(): FeatureComponent {
            var currentFragment: Fragment? = this@findComponentProvider.parentFragment
            val searchLog = StringBuffer()
            if (currentFragment != null) {
                searchLog.append("Searching suitable parent fragment from ${currentFragment::class.simpleName} with steps:")
            } else {
                searchLog.append("Fragment ${this@findComponentProvider::class.simpleName} doesn't have a parent fragment.")
            }
            // Stops at the first ancestor that implements the provider interface, or at null when
            // none does, and appends each visited ancestor's class name to the log.
            while (currentFragment != null && currentFragment !is FeatureDependenciesProvider) {
                currentFragment = currentFragment.parentFragment
                if (currentFragment != null) {
                    searchLog.append(" ${currentFragment::class.simpleName} ")
                }
            }
            if (searchLog.endsWith(':')) {
                searchLog.append(" No steps, ${FeatureDependenciesProvider::class.simpleName} not found")
            }
            searchLog.append("\n")

            // The log is used only in the error message below.
            val act = activity
            val app = act?.application
            searchLog.append(
                "Fragment activity is ${if (act != null) act::class.simpleName else "not found"}" +
                        " and application ${if (app != null) app::class.simpleName else "app class not found"}"
            )

            var foundParent: Any? = currentFragment
            // The activity is tried only when no ancestor fragment qualifies, and then the
            // application; if neither qualifies, error throws with the search log.
            if (foundParent == null) {
                foundParent = if (act is FeatureDependenciesProvider) {
                    toDaggerProvider(act)
                } else {
                    if (app !is FeatureDependenciesProvider) {
                        error("Can not find suitable dagger provider ${FeatureDependenciesProvider::class.simpleName} for $this, search log: \n $searchLog")
                    }
                    toDaggerProvider(app)
                }
            }
            val provider = foundParent as FeatureDependenciesProvider
            // Each call builds a new FeatureComponent from the provider's dependencies.
            return FeatureComponent.factory().create(provider.provideDependencies2())
        }
    }
}
