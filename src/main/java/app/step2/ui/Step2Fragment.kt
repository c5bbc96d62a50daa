/*
 * Builds the step 2 dependency graph and shows the step 2 screen from the feature view models that
 * graph produces. The component is created inside a ComponentViewModel by searching ancestor
 * fragments, then the activity, then the application for a Step2Dependencies.Provider. Each
 * feature view model is created lazily from that component, some shared through the activity's
 * ViewModelProvider and some held by this fragment. onPreCreate forces the component lookup before
 * the view exists. onViewCreated binds the layout, wires the toolbar and hands the binding getter
 * and each view model to its bind function, and onDestroyView undoes the binding.
 */
package app.step2.ui

import app.valnerel.FlightDelayInsuranceViewModel
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.guarantee.Step2GuaranteeViewModel
import app.ui.showSnackbarUiText as showSnackbar
import app.guarantee2.Step2ServicesViewModel
import app.di3.Step2Component
import app.di3.Step2Dependencies
import booking.events.Step2NoticesViewModel
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.fragment.viewModelKey
import app.insurance.Step2InsurancesViewModel
import valrizo.ValriZoViewModel
import binding.lazy.BinderDelegate as ViewBindingDelegate
import insurance.InsurancePacketsViewModel
import booking.itinerary.banner.Step2ItineraryBannerViewModel as Step2OptionsViewModel
import text.UiText
import meal.MealViewModel
import app.mainflow.component.ComponentViewModel
import app.mainflow.R
import galvero.Step2GalveRoViewModel
import re0.Step2OffersViewModel
import ru.zenvinex.core.main.utils.castToProvider
import ru.zenvinex.mainflow.databinding.Step2FragmentBinding
import pelmetix.Step2PaymentDetailsViewModel
import zenretro.Step2ZenreTroViewModel as ZenreTroViewModel
import mainflow.step2.bonus.Step2BonusViewModel
import promocode.viewmodel.PromoCodeViewModel
import payment.selector.PaymentSelectorViewModel
import refund2.RefundViewModel

class Step2Fragment : BaseFragment(R.layout.step2_fragment) {
    companion object {
        fun newInstance(): Step2Fragment = Step2Fragment()
    }

    /**
     * Reported through the className override below.
     */
    private val screenName = "second_step_screen"

    /**
     * The cast is unchecked because getViewModel is given the raw ComponentViewModel class, so the
     * Step2Component type argument cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private val componentViewModel: ComponentViewModel<Step2Component> by lazy {
        // The provider search sits inside the builder lambda given to ComponentViewModel, so it
        // runs when that lambda is invoked rather than each time this property is read.
        val factory = {
            ComponentViewModel<Step2Component> {
                // Walks up the parent fragments, then the activity and the application,
                // looking for the provider of the step 2 dependencies.
                var fragment: Fragment? = parentFragment
                // The log text is only used in the exception message thrown when no provider is
                // found.
                val searchLog = StringBuffer()
                if (fragment != null) {
                    // The header ends with ':' so that the check after the loop can tell whether
                    // any ancestor names were appended.
                    searchLog.append("Searching suitable parent fragment from ${fragment::class.simpleName} with steps:")
                } else {
                    searchLog.append("Fragment ${this@Step2Fragment::class.simpleName} doesn't have a parent fragment.")
                }
                // Stops at the first ancestor that implements the provider, or leaves fragment
                // null when none does. For example, with parent A (not a provider) whose parent B
                // is one, the log gains " B " and fragment ends as B.
                while (fragment != null && fragment !is Step2Dependencies.Provider) {
                    fragment = fragment.parentFragment
                    if (fragment != null) {
                        searchLog.append(" ${fragment::class.simpleName} ")
                    }
                }
                // True only when a parent exists and the loop appended no names, which happens
                // when the direct parent is itself the provider or has no parent of its own.
                if (searchLog.endsWith(':')) {
                    searchLog.append(" No steps, ${Step2Dependencies.Provider::class.simpleName} not found")
                }
                // append returns the same buffer, so logWithNewLine and fullLog are one object
                // holding the whole text.
                val logWithNewLine = searchLog.append("\n")
                val fragmentActivity = activity
                val application = fragmentActivity?.application
                val fullLog = logWithNewLine.append(
                    "Fragment activity is " +
                        (if (fragmentActivity != null) fragmentActivity::class.simpleName else "not found") +
                        " and application " +
                        (if (application != null) application::class.simpleName else "app class not found")
                )
                // A non-null fragment here must be a provider, because the loop only ends on a
                // provider or on null. Otherwise the activity is tried before the application, and
                // if neither qualifies an IllegalStateException carries the search log.
                val provider: Any = fragment ?: when {
                    fragmentActivity is Step2Dependencies.Provider -> castToProvider<Step2Dependencies.Provider>(fragmentActivity)
                    application is Step2Dependencies.Provider -> castToProvider<Step2Dependencies.Provider>(application)
                    else -> throw IllegalStateException(
                        "Can not find suitable dagger provider ${Step2Dependencies.Provider::class.simpleName} " +
                            "for ${this@Step2Fragment}, search log: \n ${fullLog.toString()}"
                    )
                }
                // The provider's dependencies are the only input to the component; every view
                // model below comes from this component.
                Step2Component.factory()
                    .create((provider as Step2Dependencies.Provider).provideStep2Dependencies())
            }
        }
        // This fragment is passed as the owner, so the component lives with the fragment's view
        // models.
        getViewModel(
            this,
            ViewModelFactory(ComponentViewModel::class.java, factory),
            ComponentViewModel::class.java
        ) as ComponentViewModel<Step2Component>
    }

    /**
     * Obtained from the activity's ViewModelProvider under the key from viewModelKey, so other
     * users of the same activity and key get the same instance. requireActivity throws if the
     * fragment is not attached, and component!! throws if the component is null.
     */
    private val step2ViewModel: Step2ViewModel by lazy {
        val activity = requireActivity()
        val factory: (() -> Step2ViewModel)? = { componentViewModel.component!!.step2ViewModel() }
        val key = viewModelKey(Step2ViewModel::class.java)
        if (factory != null) {
            ViewModelProvider(activity, ViewModelFactory(Step2ViewModel::class.java, factory))
                .get(key, Step2ViewModel::class.java)
        } else {
            ViewModelProvider(activity).get(key, Step2ViewModel::class.java)
        }
    }

    /**
     * Shared through the activity under its viewModelKey, like step2ViewModel.
     */
    private val guaranteeViewModel: Step2GuaranteeViewModel by lazy {
        val activity = requireActivity()
        val factory: (() -> Step2GuaranteeViewModel)? = { componentViewModel.component!!.guaranteeViewModel() }
        val key = viewModelKey(Step2GuaranteeViewModel::class.java)
        if (factory != null) {
            ViewModelProvider(activity, ViewModelFactory(Step2GuaranteeViewModel::class.java, factory))
                .get(key, Step2GuaranteeViewModel::class.java)
        } else {
            ViewModelProvider(activity).get(key, Step2GuaranteeViewModel::class.java)
        }
    }

    /**
     * Shared through the activity under its viewModelKey, like step2ViewModel.
     */
    private val servicesViewModel: Step2ServicesViewModel by lazy {
        val activity = requireActivity()
        val factory: (() -> Step2ServicesViewModel)? = { componentViewModel.component!!.servicesViewModel() }
        val key = viewModelKey(Step2ServicesViewModel::class.java)
        if (factory != null) {
            ViewModelProvider(activity, ViewModelFactory(Step2ServicesViewModel::class.java, factory))
                .get(key, Step2ServicesViewModel::class.java)
        } else {
            ViewModelProvider(activity).get(key, Step2ServicesViewModel::class.java)
        }
    }

    /**
     * Held by this fragment rather than the activity, as are the other getViewModel(this, ...)
     * properties below.
     */
    private val insurancesViewModel: Step2InsurancesViewModel by lazy {
        val factory = { componentViewModel.component!!.insurancesViewModel() }
        getViewModel(
            this,
            ViewModelFactory(Step2InsurancesViewModel::class.java, factory),
            Step2InsurancesViewModel::class.java
        )
    }

    private val insurancePacketsViewModel: InsurancePacketsViewModel by lazy {
        val factory = { componentViewModel.component!!.insurancePacketsViewModel() }
        getViewModel(
            this,
            ViewModelFactory(InsurancePacketsViewModel::class.java, factory),
            InsurancePacketsViewModel::class.java
        )
    }

    private val galveRoViewModel: Step2GalveRoViewModel by lazy {
        val factory = { componentViewModel.component!!.galveRoViewModel() }
        getViewModel(
            this,
            ViewModelFactory(Step2GalveRoViewModel::class.java, factory),
            Step2GalveRoViewModel::class.java
        )
    }

    private val zenreTroViewModel: ZenreTroViewModel by lazy {
        val factory = { componentViewModel.component!!.zenreTroViewModel() }
        getViewModel(
            this,
            ViewModelFactory(ZenreTroViewModel::class.java, factory),
            ZenreTroViewModel::class.java
        )
    }

    private val paymentSelectorViewModel: PaymentSelectorViewModel by lazy {
        val factory = { componentViewModel.component!!.paymentSelectorViewModel() }
        getViewModel(
            this,
            ViewModelFactory(PaymentSelectorViewModel::class.java, factory),
            PaymentSelectorViewModel::class.java
        )
    }

    private val noticesViewModel: Step2NoticesViewModel by lazy {
        val factory = { componentViewModel.component!!.noticesViewModel() }
        getViewModel(
            this,
            ViewModelFactory(Step2NoticesViewModel::class.java, factory),
            Step2NoticesViewModel::class.java
        )
    }

    /**
     * Shared through the activity under its viewModelKey, so meal state outlives this fragment's
     * view models.
     */
    private val mealViewModel: MealViewModel by lazy {
        val activity = requireActivity()
        val factory: (() -> MealViewModel)? = { componentViewModel.component!!.mealViewModel() }
        val key = viewModelKey(MealViewModel::class.java)
        if (factory != null) {
            ViewModelProvider(activity, ViewModelFactory(MealViewModel::class.java, factory))
                .get(key, MealViewModel::class.java)
        } else {
            ViewModelProvider(activity).get(key, MealViewModel::class.java)
        }
    }

    private val step2ToolbarViewModel: Step2ToolbarViewModel by lazy {
        val factory = { componentViewModel.component!!.step2ToolbarViewModel() }
        getViewModel(
            this,
            ViewModelFactory(Step2ToolbarViewModel::class.java, factory),
            Step2ToolbarViewModel::class.java
        )
    }

    private val bonusViewModel: Step2BonusViewModel by lazy {
        val factory = { componentViewModel.component!!.bonusViewModel() }
        getViewModel(
            this,
            ViewModelFactory(Step2BonusViewModel::class.java, factory),
            Step2BonusViewModel::class.java
        )
    }

    private val offersViewModel: Step2OffersViewModel by lazy {
        val factory = { componentViewModel.component!!.offersViewModel() }
        getViewModel(
            this,
            ViewModelFactory(Step2OffersViewModel::class.java, factory),
            Step2OffersViewModel::class.java
        )
    }

    private val paymentDetailsViewModel: Step2PaymentDetailsViewModel by lazy {
        val factory = { componentViewModel.component!!.paymentDetailsViewModel() }
        getViewModel(
            this,
            ViewModelFactory(Step2PaymentDetailsViewModel::class.java, factory),
            Step2PaymentDetailsViewModel::class.java
        )
    }

    private val optionsViewModel: Step2OptionsViewModel by lazy {
        val factory = { componentViewModel.component!!.optionsViewModel() }
        getViewModel(
            this,
            ViewModelFactory(Step2OptionsViewModel::class.java, factory),
            Step2OptionsViewModel::class.java
        )
    }

    /**
     * Passed the activity as owner, so the refund view model is shared across the activity rather
     * than held by this fragment.
     */
    private val refundViewModel: RefundViewModel by lazy {
        val factory = ViewModelFactory(RefundViewModel::class.java) {
            componentViewModel.component!!.refundViewModel()
        }
        getViewModel(requireActivity(), factory, RefundViewModel::class.java)
    }

    private val promoCodeViewModel: PromoCodeViewModel by lazy {
        val factory = { componentViewModel.component!!.promoCodeViewModel() }
        getViewModel(
            this,
            ViewModelFactory(PromoCodeViewModel::class.java, factory),
            PromoCodeViewModel::class.java
        )
    }

    /**
     * Shared through the activity under its viewModelKey.
     */
    private val flightDelayInsuranceViewModel: FlightDelayInsuranceViewModel by lazy {
        val activity = requireActivity()
        val factory: (() -> FlightDelayInsuranceViewModel)? = {
            componentViewModel.component!!.flightDelayInsuranceViewModel()
        }
        val key = viewModelKey(FlightDelayInsuranceViewModel::class.java)
        if (factory != null) {
            ViewModelProvider(activity, ViewModelFactory(FlightDelayInsuranceViewModel::class.java, factory))
                .get(key, FlightDelayInsuranceViewModel::class.java)
        } else {
            ViewModelProvider(activity).get(key, FlightDelayInsuranceViewModel::class.java)
        }
    }

    /**
     * Unlike the activity-scoped properties, this ViewModelProvider is built on the fragment
     * itself, still using the viewModelKey.
     */
    private val valriZoViewModel: ValriZoViewModel by lazy {
        val factory: (() -> ValriZoViewModel)? = { componentViewModel.component!!.valriZoViewModel() }
        val key = viewModelKey(ValriZoViewModel::class.java)
        if (factory != null) {
            ViewModelProvider(this, ViewModelFactory(ValriZoViewModel::class.java, factory))
                .get(key, ValriZoViewModel::class.java)
        } else {
            ViewModelProvider(this).get(key, ValriZoViewModel::class.java)
        }
    }

    /**
     * Binding is built from requireView, so the delegate must only be bound once the view exists;
     * onViewCreated calls ui.bind() before anything reads ui.binding.
     */
    private val ui by ViewBindingDelegate {
        val bind: (View) -> Step2FragmentBinding = { Step2FragmentBinding.bind(requireView()) }
        bind(requireView())
    }

    override val className: String = screenName

    /**
     * Reading the lazy property here runs the component setup before the view is created, so a
     * missing provider surfaces at this point.
     */
    override fun onPreCreate() {
        super.onPreCreate()
        componentViewModel
    }

    /**
     * The step 2 subscription is dropped and the promo code view released while the binding is
     * still present, and only then is the binding cleared before the base class tears down the
     * view.
     */
    override fun onDestroyView() {
        step2ViewModel.disposeSubscription()
        ui.binding?.promoCode?.release()
        ui.unbind()
        super.onDestroyView()
    }

    /**
     * Connectivity observation is restarted on every resume.
     */
    override fun onResume() {
        super.onResume()
        step2ViewModel.observeConnectivity()
    }

    /**
     * Order matters: the binding must exist before the toolbar and bind functions run, since each
     * of them reads ui.binding.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        ui.bind()
        // A true seats-reserved state hides the loader; see updateLoader.
        observeViewLifecycle(step2ViewModel.seatsReservedState) { updateLoader(it) }
        bindToolbar()
        observeState()
        // The property reference ui::binding is passed instead of the binding itself, so each
        // binder reads the current binding when it needs it.
        bindViews(ui::binding)
        bindBonus(ui::binding, bonusViewModel)
        bindOffers(ui::binding, offersViewModel)
        bindPaymentDetails(ui::binding, paymentDetailsViewModel)
        bindInsurances(ui::binding, insurancesViewModel)
        bindInsurancePackets(ui::binding, insurancePacketsViewModel)
        bindOptions(ui::binding, optionsViewModel)
        bindGalveRo(ui::binding, galveRoViewModel)
        bindZenreTro(ui::binding, zenreTroViewModel)
        bindNotices(ui::binding, noticesViewModel)
        bindMeal(ui::binding, mealViewModel)
        bindRefund(ui::binding, refundViewModel)
        bindGuarantee(ui::binding, guaranteeViewModel)
        bindServices(ui::binding, servicesViewModel)
        bindPromoCode(ui::binding, promoCodeViewModel)
        bindFlightDelayInsurance(ui::binding, flightDelayInsuranceViewModel)
        bindValriZo(ui::binding, valriZoViewModel)
        bindPaymentTypes(ui::binding, paymentSelectorViewModel)
        // Online state decides whether the scroll content or the empty page is shown.
        observeViewLifecycle(step2ViewModel.onlineState) { updateContent(it) }
    }

    /**
     * For example, isLoaded = false makes the loader visible, and true hides it; with no binding
     * nothing changes.
     */
    private fun updateLoader(isLoaded: Boolean) {
        ui.binding?.loader?.isVisible = !isLoaded
    }

    /**
     * The two views are always toggled opposite to each other: online shows scrollView and hides
     * emptyPage, offline does the reverse.
     */
    private fun updateContent(isOnline: Boolean) {
        val binding = ui.binding ?: return
        binding.scrollView.isVisible = isOnline
        binding.emptyPage.isVisible = !isOnline
    }

    /**
     * The binding is captured once here, so both observers write to that same binding instance;
     * with no binding, no observer is registered.
     */
    private fun observeState() {
        val binding = ui.binding ?: return
        observeViewLifecycle(step2ToolbarViewModel.copyEvent) {
            binding.coordinatorContainer.showSnackbar(UiText.fromRes(R.string.booking_id_copied))
        }
        observeViewLifecycle(step2ToolbarViewModel.title) {
            // The emitted value fills the placeholder in the step2_toolbar_title string, and the
            // copy item becomes visible only after a title has arrived.
            binding.toolbar.title = String.format(getString(R.string.step2_toolbar_title), it)
            binding.toolbar.menu.findItem(R.id.copy_booking_id)?.isVisible = true
        }
    }

    /**
     * The menu is inflated before configureToolbar, which sets an empty title until the title
     * observer supplies one.
     */
    private fun bindToolbar() {
        val binding = ui.binding ?: return
        binding.toolbar.inflateMenu(R.menu.step2_toolbar)
        configureToolbar(binding.toolbar, "", null, null, null, true)
        // Returns true only for the copy item, which asks the toolbar view model to copy the
        // booking id; its copyEvent then shows the snackbar in observeState.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.copy_booking_id -> {
                    step2ToolbarViewModel.copyBookingId()
                    true
                }

                else -> false
            }
        }
    }
}
