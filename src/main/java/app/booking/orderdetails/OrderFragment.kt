/*
 * Shows one booking order on screen. The fragment first obtains a ComponentViewModel whose
 * component supplies one dependency to each lazily created view model. onViewCreated wires the
 * toolbar, error handling and observers. Each time the order and its actuality flag emit together,
 * the previous order card is faded out and removed, a new card is added, and the baggage, online
 * registration, push, additional service, contact and payment blocks are rebound from that
 * OrderState. While a payment is in progress the locked flag hides the back arrow, shows a
 * progress indicator, ignores additional-service actions and is what canGoBack returns.
 */
package app.booking.orderdetails

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel as provideViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import care.service.CareServiceViewModel
import app.support.care.embedCareServiceCard
import api.ComponentViewModel
import currency.CurrencyTool
import util.ParentComponent as DependencyProvider
import extensions.combineWith
import app.ui.copyToClipboard
import extensions.observeNotNull
import extensions.observeValues
import app.ui.ErrorUtils.describe as resolveError
import app.ui.setThrottledClickListener
import app.ui.showSnackbarWithAction as showSnackbar
import app.ui.withArguments
import order.status.view.FlightInfoHolder
import refund.presenter.RefundDependencies as NotificationsViewModel
import booking.railway.createOrderCardView
import refund.presenter.MainFlowViewModel as BaggageViewModel
import refund.presenter.CheckoutFlow as OnlineRegistrationViewModel
import refund.presenter.RefundPresenter as PassengerViewModel
import push.settings.PushSettingsPresenter as PushSettingsViewModel
import orderstate.OrderState
import app.booking4.OrderStatus
import app.booking.orderdetails.OrderDetailsViewModel as OrderViewModel
import app.booking.orderitems.OrderItemsProvider as PaymentDetailsViewModel
import paymentdetails.bindPaymentDetails
import app.ids.R
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.api.booking.model.steptwo.Details
import ru.zenvinex.app.databinding.FragmentOrderBinding
import ru.zenvinex.core.main.utils.asDependencyProvider as findDependencyProvider
import text.UiText
import app.theme.AppTheme
import app.locale2.TextValidator

class OrderFragment : BaseFragment(R.layout.fragment_order) {

    companion object {
        /**
         * Bundle key under which newInstance stores the args and the args delegate reads them
         * back.
         */
        private const val ARGS = "ARGS_ORDER_FRAGMENT"

        fun newInstance(args: OrderFragmentArgs): OrderFragment =
            OrderFragment().withArguments(ARGS to args)
    }

    /**
     * lateinit, so it must be assigned before onViewCreated runs, where it is handed to the
     * additional service view; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var currencyTool: CurrencyTool

    /**
     * Mirrors the last payment-in-progress value, with null treated as false.
     */
    private var locked = false

    /**
     * Set after the first bindOrderViews call so later order emissions on the same view do not
     * register the info observers again. onDestroyView resets it so the next view registers them
     * afresh.
     */
    private var infoObserversBound = false

    override val className: String = "order"

    /**
     * Throws when the fragment has no arguments bundle, and the cast fails when the bundle lacks
     * the ARGS entry, so the fragment must be built through newInstance.
     */
    private val args: OrderFragmentArgs by lazy {
        val arguments = arguments ?: throw RuntimeException("No arguments passed")
        arguments.get(ARGS) as OrderFragmentArgs
    }

    /**
     * Scoped to this fragment's own viewModelStore and first touched in onAttach. The factory
     * below runs only when the store holds no instance yet, so the provider search happens once
     * per store.
     */
    private val componentViewModel: ComponentViewModel by ViewModelLazy(
        ComponentViewModel::class,
        { viewModelStore },
        {
            // Looks up the order dependencies in the parent fragments, then in the activity and the application
            object : ViewModelProvider.Factory {
                /**
                 * Lookup order is nearest ancestor fragment first, then the activity, then the
                 * application. If none implements OrderDependencies.OrderDependenciesProvider this throws, with the
                 * collected search log in the message.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val fragment = this@OrderFragment
                    var parent: Fragment? = fragment.parentFragment
                    // Collects a readable trace of the search, used only in the exception message
                    // when no provider is found.
                    val searchLog = StringBuffer()
                    if (parent != null) {
                        searchLog.append("Searching suitable parent fragment from ${parent::class.simpleName} with steps:")
                    } else {
                        searchLog.append("Fragment ${fragment::class.simpleName} doesn't have a parent fragment.")
                    }
                    // Climbs the fragment hierarchy; on exit parent is either the nearest ancestor
                    // implementing the provider interface or null.
                    while (parent != null && parent !is OrderDependencies.OrderDependenciesProvider) {
                        parent = parent.parentFragment
                        if (parent != null) {
                            searchLog.append(" ${parent::class.simpleName} ")
                        }
                    }
                    // The log ends with the colon only when a parent existed but the loop appended
                    // no ancestor names.
                    if (searchLog.endsWith(':')) {
                        searchLog.append(" No steps, ${OrderDependencies.OrderDependenciesProvider::class.simpleName} not found")
                    }
                    val activity = fragment.activity
                    val application = activity?.application
                    searchLog.append("\n").append(
                        "Fragment activity is " +
                            (if (activity != null) activity::class.simpleName else "not found") +
                            " and application " +
                            (if (application != null) application::class.simpleName else "app class not found")
                    )
                    // A non-null parent here always implements the provider interface because the
                    // loop stopped on it; otherwise the activity is tried before the application.
                    val provider: Any? = parent ?: when {
                        activity is OrderDependencies.OrderDependenciesProvider -> findDependencyProvider(activity)
                        application is OrderDependencies.OrderDependenciesProvider -> findDependencyProvider(application)
                        else -> throw IllegalStateException(
                            "Can not find suitable dagger provider " +
                                "${OrderDependencies.OrderDependenciesProvider::class.simpleName} for $fragment, search log: \n $searchLog"
                        )
                    }
                    // Whichever source is chosen must implement both DependencyProvider and
                    // OrderDependencies.OrderDependenciesProvider. Otherwise the cast fails with
                    // ClassCastException, and that includes a provider found among the parent
                    // fragments.
                    val dependencies = (provider as DependencyProvider as OrderDependencies.OrderDependenciesProvider).dependencies20
                    // The cast is unchecked because the factory is generic, but this lazy only
                    // ever asks it for ComponentViewModel.
                    @Suppress("UNCHECKED_CAST")
                    return ComponentViewModel(dependencies, createComponentParams()) as T
                }
            }
        }
    )

    /**
     * This and each view model below is created on first access, and its factory reads one member
     * of the component. Accessing any of them before the component exists fails with
     * error("Component is not initialized").
     */
    private val orderViewModel: OrderViewModel by lazy {
        provideViewModel(this, ViewModelFactory(OrderViewModel::class.java) {
            componentViewModel.component?.savedState ?: error("Component is not initialized")
        }, OrderViewModel::class.java)
    }

    private val baggageViewModel: BaggageViewModel by lazy {
        provideViewModel(this, ViewModelFactory(BaggageViewModel::class.java) {
            componentViewModel.component?.orderAnalytics ?: error("Component is not initialized")
        }, BaggageViewModel::class.java)
    }

    private val onlineRegistrationViewModel: OnlineRegistrationViewModel by lazy {
        provideViewModel(this, ViewModelFactory(OnlineRegistrationViewModel::class.java) {
            componentViewModel.component?.orderRepository ?: error("Component is not initialized")
        }, OnlineRegistrationViewModel::class.java)
    }

    private val passengerViewModel: PassengerViewModel by lazy {
        provideViewModel(this, ViewModelFactory(PassengerViewModel::class.java) {
            // The bound reference orderViewModel::refreshOrder evaluates orderViewModel, so
            // creating this view model also creates the order view model if it does not exist yet.
            componentViewModel.component?.orderState?.create(orderViewModel::refreshOrder)
                ?: error("Component is not initialized")
        }, PassengerViewModel::class.java)
    }

    private val pushSettingsViewModel: PushSettingsViewModel by lazy {
        provideViewModel(this, ViewModelFactory(PushSettingsViewModel::class.java) {
            componentViewModel.component?.pictureLoader ?: error("Component is not initialized")
        }, PushSettingsViewModel::class.java)
    }

    private val notificationsViewModel: NotificationsViewModel by lazy {
        provideViewModel(this, ViewModelFactory(NotificationsViewModel::class.java) {
            componentViewModel.component?.router ?: error("Component is not initialized")
        }, NotificationsViewModel::class.java)
    }

    private val paymentDetailsViewModel: PaymentDetailsViewModel by lazy {
        provideViewModel(this, ViewModelFactory(PaymentDetailsViewModel::class.java) {
            componentViewModel.component?.paymentHandler ?: error("Component is not initialized")
        }, PaymentDetailsViewModel::class.java)
    }

    private val careServiceViewModel: CareServiceViewModel by lazy {
        provideViewModel(this, ViewModelFactory(CareServiceViewModel::class.java) {
            componentViewModel.component?.resourceProvider ?: error("Component is not initialized")
        }, CareServiceViewModel::class.java)
    }

    /**
     * Bound to the fragment view, so it is only usable between onViewCreated and onDestroyView.
     */
    private val binding by viewBinding(FragmentOrderBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Touching componentViewModel here creates it through the factory above. The check
        // requires the component to exist already at attach time, which every lazy view model
        // factory relies on later.
        checkNotNull(componentViewModel.component) { "Component is not initialized" }.attachOrderFragment(this)
    }

    /**
     * Reads the lazily unpacked args, so it fails the same way when the arguments are missing.
     */
    private fun createComponentParams() =
        OrderViewModelArgs(args.bookingToken, args.oblavoReason, args.deeplinkSource, args.fromSource)

    /**
     * Called on every flight info emission, so the compose content is replaced each time; the card
     * itself reads itineraryInfoState as state.
     */
    private fun composeOrderItineraryInfoCard() = binding.composeItineraryInfoCard.apply {
        setContent {
            AppTheme {
                val state = orderViewModel.itineraryInfoState.collectAsState().value
                OrderItineraryInfoCard(state, orderViewModel::navigateToItinerary)
            }
        }
    }

    private fun setComposeTicketStatusCard() = binding.composeTicketStatusCard.apply {
        setContent {
            AppTheme {
                val ticketStatus = passengerViewModel.ticketData.observeAsState().value
                // The card is made visible only for non-null, non-refundable ticket data; nothing
                // here hides it again afterwards.
                if (ticketStatus != null && !ticketStatus.isRefundable()) {
                    visibility = View.VISIBLE
                    TicketStatusCard(
                        passengerViewModel.createRefundItem(ticketStatus, passengerViewModel.userEmail)
                    )
                }
            }
        }
    }

    /**
     * Null until the order has loaded; the copy menu action relies on that to decline.
     */
    private val orderNumber: String? get() = orderViewModel.orderLiveData.value?.response?.orderNumber

    private fun bindObservers() {
        // Every emission of the combined pair rebuilds the order card and rebinds the blocks, so a
        // change in either source triggers a full rebind.
        orderViewModel.orderLiveData.combineWith(
            orderViewModel.isActualLiveData,
        ).observeValues(viewLifecycleOwner) { (orderState, isActual) ->
            bindOrderState(orderState, isActual)
        }
        // Besides the views below, this keeps locked current for canGoBack and
        // handleAdditionalServiceAction.
        observeNullable(orderViewModel.paymentInProgressLiveData) { inProgress ->
            locked = inProgress ?: false
            if (locked) {
                binding.toolbar.navigationIcon = null
            } else {
                binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
            }
            binding.progressLoading.visibility = if (!locked) View.GONE else View.VISIBLE
        }
        observe(orderViewModel.scrollYLiveData) { scrollY ->
            val scrollView = binding.nestedScrollView
            // Posted so that the scroll runs after the pending layout pass; the !! throws if a
            // null position is emitted.
            scrollView.post {
                scrollView.scrollTo(
                    0,
                    scrollY!!
                )
            }
        }
        setComposeTicketStatusCard()
        observe(orderViewModel.hideAllViewElementsLiveData, ::hideAllViewElements)

        bindPaymentDetails(binding.completedPaymentDetails, viewLifecycleOwner, paymentDetailsViewModel)
        paymentDetailsViewModel.paymentDetailsLiveData.observeValues(viewLifecycleOwner) {
            // A null payment details value leaves the title visibility as it was.
            if (it == null) return@observeValues
            binding.completedPaymentDetailsTilte.visibility = if (it.isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Removal is started before the new card is added, so the new card is not among the children
     * that removeStaleViews fades out.
     */
    private fun bindOrderState(orderState: OrderState, isActual: Boolean) {
        removeStaleViews()
        addOrderView(orderState, isActual)
        bindOrderViews(orderState)
    }

    /**
     * One flag shows or hides the loading bar, content and progress indicator together, e.g. false
     * hides all three.
     */
    private fun hideAllViewElements(isVisible: Boolean) {
        binding.bookingProgress.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.nestedScrollView.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.progressLoading.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Top and side margins share one dimension; only the bottom margin has its own.
     */
    private fun addOrderView(orderState: OrderState, isActual: Boolean) {
        val topMargin = resources.getDimensionPixelSize(R.dimen.order_card_margin)
        val bottomMargin = resources.getDimensionPixelSize(R.dimen.order_card_margin_bottom)
        val sideMargin = resources.getDimensionPixelSize(R.dimen.order_card_margin)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            sideMargin,
            topMargin,
            sideMargin,
            bottomMargin
        )
        // The component is dereferenced with !!, relying on the onAttach check; with no context
        // the view is null.
        val view = context?.createOrderCardView(
            orderState.summaryState,
            orderState.isUpcoming,
            orderViewModel,
            passengerViewModel,
            componentViewModel.component!!.userSession, isActual
        )
        val animation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_anim)
        // Added first and then faded in with the alpha animation.
        binding.orderContainer.addView(view, layoutParams)
        view?.startAnimation(animation)
    }

    private fun removeStaleViews() {
        // Every card in the container is faded out and removed, also one still fading from an order
        // bound a moment before, so no card stays behind when two orders are bound within one fade.
        for (index in 0 until binding.orderContainer.childCount) {
            // Only CardView children are removed; any other child stays in the container.
            val view = binding.orderContainer.getChildAt(index) as? CardView ?: continue
            val animation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_anim_out)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                // Removal is deferred until the fade-out ends, so the child list does not shrink
                // while the loop is still indexing it.
                override fun onAnimationEnd(animation: Animation) {
                    binding.orderContainer.removeView(view)
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            view.startAnimation(animation)
        }
    }

    /**
     * The three info binders run before infoObserversBound is set, so on the first call they
     * register their observers and on later calls they only reset click and toggle listeners.
     */
    private fun bindOrderViews(orderState: OrderState) {
        bindBaggage()
        bindOnlineRegistration()
        bindPushNotifications()
        infoObserversBound = true
        setupAdditionalServices(orderState)
        bindPassengerContact(orderState)
        bindPaymentState(orderState)
        bindContactInfo(orderState, orderState.response.details)

        // The order number is substituted into the title format string.
        binding.toolbar.title = String.format(getString(R.string.order_number_title), orderState.response.orderNumber)
        binding.toolbar.menu.findItem(R.id.action_copy_order_number)?.isVisible = true
        // Asks the activity to rebuild its options menu now that the copy action is visible.
        activity?.invalidateOptionsMenu()
    }

    private fun observeFlightInfo() {
        // Acts only while the first child of the container is a FlightInfoHolder with flight info;
        // otherwise the emission is ignored.
        observe(orderViewModel.flightInfoState) { flightInfo ->
            (binding.orderContainer.getChildAt(0) as? FlightInfoHolder)?.flightInfo?.let {
                it.setOnMoreClickListener(orderViewModel::navigateToItinerary)
                it.setFlightInfo(flightInfo)
                composeOrderItineraryInfoCard()
            }
        }
    }

    private fun setupErrorHandling() {
        // The error is mapped to display data, of which only the text is shown.
        observe(orderViewModel.errorLiveData) { error ->
            val errorData = resolveError(this, error)
            binding.errorLayout.errorMessage.text = errorData.text
        }
        // The retry button is throttled, so rapid taps do not call handleOrderError repeatedly.
        binding.errorLayout.btnHandleError.setThrottledClickListener(action = orderViewModel::handleOrderError)
    }

    private fun setupToolbar() {
        // The menu is inflated once per view; bindOrderViews later reveals the copy item.
        binding.toolbar.inflateMenu(R.menu.menu_order)
        binding.toolbar.initToolbar(
            "", navButton = R.drawable.ic_arrow_back, tint = R.color.toolbar_icon_tint, showNavButton = true
        )
    }

    private fun setupAdditionalServices(order: OrderState) {
        // The explicit status wins; otherwise it is derived from the response. Here only
        // "completed" shows the blocks, while the contact and payment binders also accept
        // "canceled": a canceled order hides additional services but shows passenger contacts.
        val status = order.status ?: OrderStatus.toSimpleStatus(order.response)
        val isCompleted = status == "completed"
        binding.additionalServiceView.visibility = if (isCompleted) View.VISIBLE else View.GONE
        binding.selectUsefulServices.visibility = if (isCompleted) View.VISIBLE else View.GONE
        binding.additionalServiceView.setState(order.additionalState)
        binding.additionalServiceView.additionalServiceActions = { handleAdditionalServiceAction(it) }
    }

    private fun bindOnlineRegistration() {
        // Guarded so repeated order emissions on the same view do not stack observers.
        if (!infoObserversBound)
            onlineRegistrationViewModel.infoState.observeNotNull(viewLifecycleOwner, binding.onlineRegistrationInfo::setInfo)
        // The click listener is set only if the view is clickable at bind time; otherwise any
        // earlier listener is left in place.
        if (binding.onlineRegistrationInfo.isClickable)
            binding.onlineRegistrationInfo.setOnClickListener { onlineRegistrationViewModel.onInfoClick() }
    }

    private fun bindBaggage() {
        if (!infoObserversBound)
            baggageViewModel.infoState.observeNotNull(viewLifecycleOwner, binding.baggageInfo::setInfo)
        // Unlike the observer, the click listener is set again on every bind.
        binding.baggageInfo.setOnClickListener { baggageViewModel.onInfoClick() }
    }

    private fun bindPassengerContact(order: OrderState) {
        val status = order.status ?: OrderStatus.toSimpleStatus(order.response)
        // Visibility is set before the cast, so a response that is not a BookingGetResponse still
        // shows or hides the view without binding passengers.
        val isCompleted = status == "completed" || status == "canceled"
        binding.passengerContactView.visibility = if (isCompleted) View.VISIBLE else View.GONE
        val response = order.response as? BookingGetResponse ?: return
        binding.passengerContactView.bindPassengers(response.passengers)
        binding.passengerContactView.onClickListener = orderViewModel::navigateToPassengerAndTickets
    }

    private fun bindPushNotifications() {
        binding.pushNotificationTitle.visibility =
            if (pushSettingsViewModel.isPushAvailable) View.VISIBLE else View.GONE
        binding.pushNotificationBlock.visibility =
            if (pushSettingsViewModel.isPushAvailable) View.VISIBLE else View.GONE
        // The two toggles inside the block have separate flags, while the block and its title
        // follow isPushAvailable.
        binding.pushNotificationBlock.getServicePushNotificationsToggle().visibility =
            if (pushSettingsViewModel.isPushEnabled) View.VISIBLE else View.GONE
        binding.pushNotificationBlock.getVallaNexNotificationToggle().visibility =
            if (pushSettingsViewModel.isSecondaryEnabled) View.VISIBLE else View.GONE
        // Both state observers are guarded by the same once-per-view flag as the other info
        // blocks.
        if (!infoObserversBound)
            pushSettingsViewModel.pushState.observeValues(viewLifecycleOwner, binding.pushNotificationBlock.getServicePushNotificationsToggle()::setChecked)
        binding.pushNotificationBlock.getServicePushNotificationsToggle().toggleListener = {
            pushSettingsViewModel.enablePushNotifications()
        }
        if (!infoObserversBound)
            pushSettingsViewModel.secondaryState.observeValues(viewLifecycleOwner, binding.pushNotificationBlock.getVallaNexNotificationToggle()::setChecked)
        binding.pushNotificationBlock.getVallaNexNotificationToggle().toggleListener = {
            pushSettingsViewModel.disablePushNotifications()
        }
    }

    /**
     * Only completed or canceled orders with non-null details show the contact block; everything
     * else hides it and returns.
     */
    private fun bindContactInfo(order: OrderState, response: Details?) {
        val status = order.status ?: OrderStatus.toSimpleStatus(order.response)
        val isCompleted = status == "completed" || status == "canceled"
        if (!isCompleted || response == null) {
            binding.passengersPhoneEmail.root.visibility = View.GONE
            return
        }
        val email = response.email
        val phone = response.phoneNumber
        // The four branches cover every blank/non-blank pair. For example, phone "" and a
        // non-blank email reach the last branch, which hides the phone container and separator and
        // shows only the email.
        when {
            email.isNullOrBlank() && phone.isNullOrBlank() -> {
                binding.passengersPhoneEmail.root.visibility = View.GONE
            }

            !phone.isNullOrBlank() && !email.isNullOrBlank() -> {
                binding.passengersPhoneEmail.root.visibility = View.VISIBLE
                // The phone goes through TextValidator.normalizePhone before display.
                binding.passengersPhoneEmail.phoneText.text = with(TextValidator) { phone.normalizePhone() }
                binding.passengersPhoneEmail.emailText.text = email
            }

            !phone.isNullOrBlank() && email.isNullOrBlank() -> {
                binding.passengersPhoneEmail.root.visibility = View.VISIBLE
                with(binding.passengersPhoneEmail) {
                    emailContainer.visibility = View.GONE
                    separator.visibility = View.GONE
                    phoneText.text = with(TextValidator) { phone.normalizePhone() }
                }
            }

            // email?.isBlank() == false is true only for a non-null, non-blank email.
            phone.isNullOrBlank() && email?.isBlank() == false -> {
                binding.passengersPhoneEmail.root.visibility = View.VISIBLE
                with(binding.passengersPhoneEmail) {
                    phoneContainer.visibility = View.GONE
                    separator.visibility = View.GONE
                    emailText.text = email
                }
            }
        }
    }

    private fun bindPaymentState(order: OrderState) {
        // Uses the same completed-or-canceled rule as the contact blocks, and the result is passed
        // to the payment details view model.
        val status = order.status ?: OrderStatus.toSimpleStatus(order.response)
        val isCompleted = status == "completed" || status == "canceled"
        paymentDetailsViewModel.setIsCompleted(isCompleted)
    }

    private fun handleAdditionalServiceAction(action: String) {
        // While a payment is in progress every action is dropped, and unknown action strings fall
        // through the when with no effect.
        if (locked) return
        when (action) {
            "ADDITIONAL_SERVICE_NOTIFICATION_ON" -> {
                notificationsViewModel.requestNotifications()
            }
            "ADDITIONAL_SERVICE_DP_ONLINE_REG" -> {
                orderViewModel.openOnlineRegistration()
            }
            "ADDITIONAL_SERVICE_FIND_HOTEL" -> {
                orderViewModel.openHotelSearch()
            }
            "ADDITIONAL_SERVICE_SEATS" -> {
                orderViewModel.handlePaymentErrorNav()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any order binding, since the additional service view uses currencyTool
        // when it renders state.
        binding.additionalServiceView.currencyTool = currencyTool
        observeBookingState()
        setupToolbar()
        setupErrorHandling()
        // bindObservers starts the order binding, so the toolbar and error handling are set up
        // before the first order card is built.
        bindObservers()
        observeFlightInfo()
        bindCareServiceCard()
    }

    private fun bindCareServiceCard() {
        binding.composeCareServiceCard.embedCareServiceCard(careServiceViewModel)
    }

    /**
     * The four flags are applied independently, so any combination of loading, error, no-internet
     * and content views can be visible at once.
     */
    private fun observeBookingState() = observe(orderViewModel.bookingStateLiveData) { state ->
        with(binding) {
            bookingProgress.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            blockError.visibility = if (state.hasError) View.VISIBLE else View.GONE
            noInternetErrorView.visibility =
                if (state.isNoInternet) View.VISIBLE else View.GONE
            nestedScrollView.visibility =
                if (state.isContentVisible) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        orderViewModel.onScreenResumed()
    }

    override fun onDestroyView() {
        // Saved while the binding is still valid; the scrollYLiveData observer scrolls back to it
        // when the next view binds.
        orderViewModel.setScrollPosition(binding.nestedScrollView.scrollY)
        // Reset so the next view, with its new lifecycle owner, registers the info observers
        // again.
        infoObserversBound = false
        super.onDestroyView()

        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    /**
     * The copy action returns false when no order has loaded yet, leaving the selection unhandled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_copy_order_number) {
            val orderNumber = orderNumber
            if (orderNumber != null) {
                // The snackbar is shown only when copyToClipboard invokes the callback.
                context?.copyToClipboard(orderNumber, showMessageIfNeed = { showCopiedMessage() })
                true
            } else {
                false
            }
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun showCopiedMessage() {
        binding.coordinatorLayout.showSnackbar(UiText.fromResource(R.string.order_number_copied))
    }

    override fun onDetach() {
        super.onDetach()
        orderViewModel.onScreenDetached()
    }

    /**
     * Returns the payment lock flag as set by the payment-in-progress observer.
     */
    override fun canGoBack(): Boolean {
        return locked
    }

    override fun navigateBack() {
        super.navigateBack()
        // The base navigation runs first, then the view model is told about the back navigation.
        orderViewModel.onBackNavigation()
    }
}
