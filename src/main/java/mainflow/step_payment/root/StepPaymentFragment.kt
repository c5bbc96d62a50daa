/*
 * Hosts the payment step screen and wires its view models to the layout. A dependency provider is
 * found by walking up the parent fragments, then the activity, then the application. A
 * ComponentViewModel keeps the resulting component, and each screen view model is built lazily
 * from it. On view creation the binding is attached and each view model is handed to a bind*
 * helper. The router's pay-now signal and the 3DS model's close events both open
 * Secure3dsActivity, and its result code comes back to Payment3dsViewModel as a PaymentOutcome.
 */
package mainflow.step_payment.root

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.analytics.booking.RedirectState
import app.booking.status.StatusViewModel
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel as obtainViewModel
import app.mainflow.AppColors
import app.mainflow.AppDrawables
import app.mainflow.AppLayouts
import app.mainflow.SingleResIds
import app.mainflow.component.ComponentViewModel
import binding.lazy.BinderDelegate
import payment.selector.PaymentSelectorViewModel as CheckoutViewModel
import mainflow.step_payment.di.FlowDependencies
import mainflow.step_payment.di.StepPaymentFlow
import app.payment.information.InformationViewModel as StepPaymentFlowViewModel
import push.settings.PushSettingsPresenter as OptionsViewModel
import mainflow.paymentsummary.PaymentSummaryViewModel as RouterSecureCheckoutModel
import payment.redirect.PaymentRedirect
import ru.zenvinex.core.main.utils.dagger
import ru.zenvinex.mainflow.databinding.StepPaymentFragmentBinding
import ru.zenvinex.mainflow.step_payment.secure.Secure3dsActivity

class StepPaymentFragment : BaseFragment(AppLayouts.step_payment_fragment) {

    companion object {
        fun create(): StepPaymentFragment = StepPaymentFragment()

        /**
         * A fresh payment page, which shows the status of the booking as it is loaded again.
         */
        fun newInstance(): StepPaymentFragment = create()
    }

    override val className = "step_payment_screen"

    /**
     * The component lookup in findDaggerProvider runs inside the factory, so it happens only when
     * this view model is first created. The cast is unchecked because the class literal carries no
     * FlowDependencies type argument.
     */
    private val daggerProvider by lazy {
        @Suppress("UNCHECKED_CAST")
        obtainViewModel(
            this,
            ViewModelFactory(ComponentViewModel::class.java) {
                ComponentViewModel<FlowDependencies> { findDaggerProvider() }
            },
            ComponentViewModel::class.java
        ) as ComponentViewModel<FlowDependencies>
    }
    /**
     * This and each view model below is built from daggerProvider.component. The !! throws if that
     * component is still null when the property is first read.
     */
    private val bannerViewModel by lazy {
        obtainViewModel(
            this,
            ViewModelFactory(StepPaymentViewModel::class.java) { daggerProvider.component!!.stepPaymentViewModel() },
            StepPaymentViewModel::class.java
        )
    }
    private val paymentViewModel by lazy {
        obtainViewModel(
            this,
            ViewModelFactory(Payment3dsViewModel::class.java) { daggerProvider.component!!.payment3dsViewModel() },
            Payment3dsViewModel::class.java
        )
    }
    private val timerViewModel by lazy {
        obtainViewModel(
            this,
            ViewModelFactory(StepPaymentToolbarViewModel::class.java) { daggerProvider.component!!.toolbarViewModel() },
            StepPaymentToolbarViewModel::class.java
        )
    }
    private val statusViewModel by lazy {
        obtainViewModel(
            this,
            ViewModelFactory(StatusViewModel::class.java) { daggerProvider.component!!.statusViewModel() },
            StatusViewModel::class.java
        )
    }
    private val optionsViewModel by lazy {
        obtainViewModel(
            this,
            ViewModelFactory(OptionsViewModel::class.java) { daggerProvider.component!!.optionsViewModel() },
            OptionsViewModel::class.java
        )
    }
    private val flowDependencies by lazy {
        obtainViewModel(
            this,
            ViewModelFactory(StepPaymentFlowViewModel::class.java) { daggerProvider.component!!.flowViewModel() },
            StepPaymentFlowViewModel::class.java
        )
    }
    private val checkoutViewModel by lazy {
        obtainViewModel(
            this,
            ViewModelFactory(CheckoutViewModel::class.java) { daggerProvider.component!!.checkoutViewModel() },
            CheckoutViewModel::class.java
        )
    }
    private val routerViewModel by lazy {
        obtainViewModel(
            this,
            ViewModelFactory(RouterSecureCheckoutModel::class.java) { daggerProvider.component!!.routerViewModel() },
            RouterSecureCheckoutModel::class.java
        )
    }

    /**
     * The binding is made from requireView, so it can only be built while a view exists.
     */
    private val ui by BinderDelegate { StepPaymentFragmentBinding.bind(requireView()) }
    /**
     * Declared as a property because AndroidX requires result registration before the fragment is
     * created. Every launch from launch3dsActivity reports back through onAuthResult.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onAuthResult(it) }

    override fun onPreCreate() {
        super.onPreCreate()
        // Reading the lazy property forces the provider lookup early, before any view model needs
        // the component.
        daggerProvider
    }

    override fun onDestroyView() {
        // The binding is released together with the view and attached again in onViewCreated, so
        // it follows the view lifecycle and not the fragment's.
        ui.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui.bind()
        setupToolbar()

        // Reading bannerViewModel forces its creation even though nothing here binds to it.
        bannerViewModel
        bindToolbar(ui::binding, timerViewModel)
        bindPaymentTypes(ui::binding, checkoutViewModel)
        bindOrderStatus(ui::binding, statusViewModel)
        bindPushNotifications(ui::binding, optionsViewModel)
        bindPaymentStatus(ui::binding, flowDependencies)
        bindIssuingOrderDetails(ui::binding, routerViewModel)
        // statusViewModel drives both the order status and the loading state.
        bindLoading(ui::binding, statusViewModel)
        // Both signals take the same path into launch3dsActivity, and the Unit payload is ignored.
        routerViewModel.payNowSignals.observe(::onRetryClicked)
        paymentViewModel.getCloseEvents().observe(::onConfirmClicked)
    }

    private fun setupToolbar() {
        // Quietly skips toolbar setup when no binding is attached.
        val binding = ui.binding ?: return
        binding.toolbar.inflateMenu(SingleResIds.resId)
        configureToolbar(binding.toolbar, "", null, AppDrawables.toolbar_icon, AppColors.toolbar_tint, true)
    }

    private fun onRetryClicked(unit: Unit) {
        launch3dsActivity()
    }

    private fun onConfirmClicked(unit: Unit) {
        launch3dsActivity()
    }

    private fun launch3dsActivity() {
        // When appendBanksToUrl gives null, nothing is tracked and no activity is launched.
        val url = paymentViewModel.appendBanksToUrl() ?: return

        paymentViewModel.trackPaymentEvent(url, RedirectState.OPEN)
        val intent = Secure3dsActivity.createIntent(requireContext(), PaymentRedirect(url))
        // The return URL is stored before the launch, so it is already set by the time
        // onAuthResult runs.
        paymentViewModel.setReturnUrl(url)
        resultLauncher.launch(intent)
    }

    private fun onAuthResult(result: ActivityResult) {
        // RESULT_OK (-1) maps to SUCCESS and RESULT_CANCELED (0) to CANCELLED. The custom code 801
        // maps to ERROR, and any other code, such as 5, becomes UNKNOWN.
        val paymentResult = when (result.resultCode) {
            Activity.RESULT_OK -> {
                PaymentOutcome.SUCCESS
            }

            Activity.RESULT_CANCELED -> {
                PaymentOutcome.CANCELLED
            }

            801 -> {
                PaymentOutcome.ERROR
            }

            else -> PaymentOutcome.UNKNOWN
        }
        paymentViewModel.onPaymentResult(paymentResult)
    }

    /**
     * Climbs the fragment tree until an ancestor implements StepPaymentFlow.Provider, recording
     * each step in a log for the error message. The direct parent is tested before the loop steps
     * up, so a provider parent is accepted at once.
     */
    private fun Fragment.findDaggerProvider(): FlowDependencies {
        val log = StringBuffer()
        var anyParent: Any? = this.parentFragment.also {
            if (it != null) {
                log.append("Searching suitable parent fragment from ${it::class.simpleName} with steps:")
            } else {
                log.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
            }
        }

        // The loop stops either at a provider or when parentFragment gives null, which leaves
        // anyParent null. With parents A, B and C, where only C is a provider, the log reads
        // "...from A with steps: B C".
        while (anyParent !is StepPaymentFlow.Provider) {
            anyParent = (anyParent as? Fragment)?.parentFragment
            if (anyParent != null) {
                log.append(" ${anyParent::class.simpleName} ")
            } else {
                break
            }
        }

        // The log ends with ':' only if a parent existed but the walk appended no ancestor names
        // after the header.
        if (log.endsWith(':')) {
            log.append(" No steps, ${StepPaymentFlow.Provider::class.simpleName} not found")
        }

        val activity = activity
        val application = activity?.application

        log.append("\n")
            .append(
                "Fragment activity is ${activity?.let { it::class.simpleName } ?: "not found"} " +
                    "and application ${application?.let { it::class.simpleName } ?: "app class not found"}"
            )

        // A null here means the walk reached the top without finding a provider. The activity is
        // tried first, then the application, and if neither is a provider the call throws with the
        // search log.
        if (anyParent == null) {
            anyParent = when (activity) {
                is StepPaymentFlow.Provider -> activity.dagger<StepPaymentFlow.Provider>()
                else -> when (application is StepPaymentFlow.Provider) {
                    true -> application.dagger<StepPaymentFlow.Provider>()
                    else -> error(
                        "Can not find suitable dagger provider ${StepPaymentFlow.Provider::class.simpleName}" +
                                " for ${this@findDaggerProvider}, search log: \n $log"
                    )
                }
            }
        }

        // The cast assumes anyParent now holds either the provider found by the walk or the value
        // from dagger(). Its dependencies seed a new FlowDependencies component.
        return FlowDependencies.builder()
            .create((anyParent as StepPaymentFlow.Provider).dependencies())
    }
}
