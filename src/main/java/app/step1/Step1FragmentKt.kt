/*
 * Wires the step-one booking screen's sections to their view models. Each bind function takes the
 * host fragment, a ui lambda that returns the current binding or null, and one view model. It sets
 * click listeners once, then observes view-model state tied to the view lifecycle, switching
 * between content and shimmer placeholders. Most observers call ui() again on each emission and
 * drop the update when the view is gone. setupScroll turns Step1ViewModel navigation events into
 * smooth scrolls of binding.scrollView, reading child positions from the passengers and tariffs
 * lists.
 */
package app.step1

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.fragment.BaseFragment
import app.mainflow.AppLayouts
import app.mainflow.LargeResIds
import app.passenger2.PassengerField
import app.passenger3.PassengerStep1ViewHolder
import app.passengers.form.DocumentSelectionMode
import app.passengers.form.PassengersGroupViewModel
import app.passengers.form.Step1TravellerAdapterItem
import app.travel2.TravelState
import app.traveldetails.tariff.createScrollingTariffDelegates
import app.ui.combinePair
import app.ui.delegates.NoOpDispatchers
import app.ui.hideKeyboardFromView
import contactdetails.ContactDetailsViewModel
import itinerary.banner.ItineraryBannerViewModel
import booking.paymentsummary.PaymentSummaryViewModel
import java.util.EnumSet
import kotlinx.coroutines.launch
import mainflow.step1.fares.AviaFaresViewModel
import ru.zenvinex.referral.ReferralCodeViewModel
import ru.zenvinex.core.main.utils.DaggerUtils
import ru.zenvinex.mainflow.databinding.Step1FragmentBinding
import ui.adapter.delegate.AsyncDelegationAdapter
import ui.adapter.delegate.LayoutDelegate

/**
 * Scrolls to the first tariff item that is a railway state whose seat selection is disabled. It
 * gives up silently when tariffsContainer has no AsyncDelegationAdapter (bindTravelDetails
 * installs the adapter from createScrollingTariffDelegates), when it has no items, or when no item
 * matches.
 */
private fun scrollToFirstInvalidTraveller(binding: Step1FragmentBinding) {
    val adapter = binding.tariffsContainer.adapter as? AsyncDelegationAdapter ?: return
    val items = adapter.items?.let { DaggerUtils.takeIfNotEmpty(it) } ?: return
    // indexOfFirst yields -1 when nothing matches, which equals RecyclerView.NO_POSITION, so
    // takeIf turns the no-match case into null and the scroll is skipped.
    val position = items.indexOfFirst { (it as? TravelState.RailwayState)?.seatsState?.isEnabled == false }
        .takeIf { it != RecyclerView.NO_POSITION }
    val invalidRailwayTop = position?.let {
        // The target is the list's top plus the top of the layout manager's child at that index.
        // getChildAt counts laid-out children; if there is no child at that index, the offset
        // falls back to 0 and the scroll goes to the list's top.
        binding.tariffsContainer.top + (binding.tariffsContainer.layoutManager?.getChildAt(position)?.top ?: 0)
    }
    if (invalidRailwayTop != null) {
        binding.scrollView.smoothScrollTo(0, invalidRailwayTop)
    }
}

private fun bindContacts(host: BaseFragment, ui: () -> Step1FragmentBinding?, viewModel: ContactDetailsViewModel) {
    val binding = ui() ?: return
    binding.personContactsView.apply {
        // Turns off saving and restoring this view as part of its parent's state, so after
        // recreation the fields are filled from the view model's state below.
        isSaveFromParentEnabled = false
        // Each listener forwards user input to the view model; setupScroll later invokes the email
        // and phone listeners directly.
        onLogInClickListener = { viewModel.onLoginClicked() }
        onEmailChangeListener = { viewModel.onEmailChanged(it) }
        onEmailFocusChangeListener = { viewModel.onEmailFocusChanged(it) }
        onPhoneChangeListener = { viewModel.onPhoneChanged(it) }
        onPhoneFocusChangeListener = { viewModel.onPhoneFocusChanged(it) }
    }

    host.observeViewLifecycle(viewModel.liveViewState) { state ->
        val binding = ui() ?: return@observeViewLifecycle
        binding.userContactDetailsHeader.isVisible = state.isVisible
        binding.personContactsView.isVisible = state.isVisible
        binding.personContactsView.isEnabled = state.isEnabled
        binding.personContactsView.email = state.emailAddress
        // The error resource is passed only while the view model marks it visible; otherwise null
        // is passed.
        binding.personContactsView.emailError = state.emailErrorTextRes.takeIf { state.isEmailErrorVisible }
        binding.personContactsView.setWizzairEmailErrorBannerVisible(state.isWizzairEmailErrorVisible)
        binding.personContactsView.phone = state.phoneNumber
        // The phone error shows only when an error exists and the view model also allows showing
        // it.
        binding.personContactsView.phoneNumberErrorVisible = state.hasPhoneError && state.isPhoneErrorVisible
        binding.personContactsView.setLogInButtonVisible(state.isLogInButtonEnabled)
        binding.personContactsView.registrationReasonText = state.registrationReasonTextRes.takeIf { state.registrationReasonTextVisible }
    }
}

private fun bindItineraryCard(
    host: BaseFragment,
    ui: () -> Step1FragmentBinding?,
    viewModel: ItineraryBannerViewModel,
) {
    val binding = ui() ?: return
    binding.step1Itinerary.setOnClickListener { viewModel.onMoreDetailsClicked() }
    host.observeViewLifecycle(viewModel.state) { state ->
        val binding = ui() ?: return@observeViewLifecycle
        // The card and its shimmer placeholder are exclusive, decided by hasInfo().
        binding.step1Itinerary.isVisible = state.hasInfo()
        binding.itineraryShimmers.root.isVisible = !state.hasInfo()
        // Visibility is applied before this return, so a state without info still shows the
        // shimmer.
        val itineraryInfo = state.info ?: return@observeViewLifecycle
        with(itineraryInfo) {
            binding.step1Itinerary.setFlightInfo(
                arrivalCity = arrivalCity,
                departureCity = departureCity,
                acrossTripsCount = acrossTripsCount,
                toDepartureTime = toDepartureTime,
                backDepartureTime = backDepartureTime,
                isRoundTrip = isRoundTrip,
                passengersCount = passengersCount,
            )
        }
    }
}

private fun bindPassengers(
    host: BaseFragment,
    ui: () -> Step1FragmentBinding?,
    groupViewModel: PassengersGroupViewModel,
) {
    val binding = ui() ?: return
    // The adapter has one delegate for Step1TravellerAdapterItem rows; each view holder forwards
    // its events to groupViewModel.dispatch. Items are assigned later from
    // groupViewModel.passengers.
    val adapter = AsyncDelegationAdapter(
        LayoutDelegate(
            AppLayouts.item_traveller_step1,
            Step1TravellerAdapterItem::class.java,
            { root, _ ->
                PassengerStep1ViewHolder(root) {
                    groupViewModel.dispatch(it)
                }
            },
            NoOpDispatchers.noOpDispatcher(),
        ),
    )

    binding.passengersContainer.adapter = adapter
    binding.buttonHowSelectDoc.setOnClickListener { groupViewModel.onStart() }
    // The button and the card's linked subtitle start the same flow; the subtitle reacts only to
    // the link tagged "link".
    binding.cardHowSelectDoc.setLinkedSubtitle(LargeResIds.how_select_doc) { link ->
        if (link == "link") groupViewModel.onStart()
    }

    // The first value, read from loading, acts as the content flag: true shows the list and header
    // and hides the shimmer, and false does the reverse. The document notice also needs
    // documentRequired to be true.
    host.observeViewLifecycle(combinePair(groupViewModel.loading, groupViewModel.documentRequired)) { pair ->
        val (isVisible, isNeedDocument) = pair
        val binding = ui() ?: return@observeViewLifecycle
        binding.passengersContainer.isVisible = isVisible
        binding.passengersHeader.isVisible = isVisible
        binding.passengersShimmers.root.isVisible = !isVisible
        binding.documentInformation.isVisible = isVisible && isNeedDocument
    }

    host.observeViewLifecycle(combinePair(groupViewModel.loading, groupViewModel.telmeRoState)) { pair ->
        val (isVisible, state) = pair
        val binding = ui() ?: return@observeViewLifecycle
        // The mode picks at most one of the two entry points, and the chosen one still follows the
        // same flag; for example, CARD with the flag false hides both.
        when (state) {
            DocumentSelectionMode.LINK -> {
                binding.buttonHowSelectDoc.isVisible = isVisible
                binding.cardHowSelectDoc.isVisible = false
            }

            DocumentSelectionMode.CARD -> {
                binding.buttonHowSelectDoc.isVisible = false
                binding.cardHowSelectDoc.isVisible = isVisible
            }

            DocumentSelectionMode.NOT_VISIBLE -> {
                binding.buttonHowSelectDoc.isVisible = false
                binding.cardHowSelectDoc.isVisible = false
            }
        }
    }

    host.observeViewLifecycle(groupViewModel.passengers) {
        adapter.items = it
    }
}

private fun bindPaymentSummary(
    host: BaseFragment,
    ui: () -> Step1FragmentBinding?,
    paymentSummaryViewModel: PaymentSummaryViewModel,
) {
    // A null state means the summary is not ready: the shimmer stays visible and setState is
    // skipped.
    host.observeViewLifecycleSafe(paymentSummaryViewModel.state) { state ->
        val binding = ui() ?: return@observeViewLifecycleSafe
        binding.step1PaymentDetailsShimmers.isVisible = state == null
        binding.step1PaymentDetails.isVisible = state != null
        if (state == null) return@observeViewLifecycleSafe
        binding.step1PaymentDetails.setState(state)
    }
}

private fun setupScroll(host: BaseFragment, ui: () -> Step1FragmentBinding?, step1Vm: Step1ViewModel) {
    // Collection runs in the view lifecycle's scope and is restarted each time the host reaches
    // STARTED, then cancelled when it drops below.
    host.viewLifecycleOwner.lifecycleScope.launch {
        host.repeatOnLifecycle(Lifecycle.State.STARTED) {
            step1Vm.navigationState.collect { state ->
                val binding = ui() ?: return@collect
                // The scroll is posted to the root view's message queue, so positions are read
                // when that message runs rather than during the emission.
                binding.root.post {
                    when (state) {
                        is Step1Selection.PassengerSelection -> scrollToTraveller(binding, state)
                        Step1Selection.RailwayCard -> scrollToFirstInvalid(binding)
                        Step1Selection.PersonContact -> {
                            // Re-sends the current email and phone through the listeners installed
                            // by bindContacts, so the view model handles the present values again
                            // before the contacts block is scrolled into view. If those listeners
                            // are null, nothing is sent.
                            binding.personContactsView.onEmailChangeListener?.invoke(binding.personContactsView.email)
                            binding.personContactsView.onPhoneChangeListener?.invoke(binding.personContactsView.phone)
                            binding.scrollView.smoothScrollTo(0, binding.personContactsView.top)
                        }
                    }
                }
            }
        }
    }
}

private fun bindTravelDetails(
    host: BaseFragment,
    ui: () -> Step1FragmentBinding?,
    faresVm: AviaFaresViewModel,
) {
    val binding = ui() ?: return
    // scrollToFirstInvalidTraveller later reads this adapter back from tariffsContainer.
    val adapter = createScrollingTariffDelegates()
    binding.tariffsContainer.adapter = adapter

    host.observeViewLifecycle(faresVm.state) { state ->
        val binding = ui() ?: return@observeViewLifecycle
        // The tariff list and its shimmer are exclusive; items are replaced on every emission,
        // whether the list is visible or not.
        binding.tariffsContainer.isVisible = state.isVisible
        binding.step1TravelDetailsShimmers.isVisible = !state.isVisible
        adapter.items = state.detailsItems
    }
}

fun bindReferral(host: BaseFragment, ui: () -> Step1FragmentBinding?, referralVm: ReferralCodeViewModel) {
    bindReferralButton(host, ui, referralVm)
}

fun scrollToTraveller(binding: Step1FragmentBinding, navigation: Step1Selection.PassengerSelection) {
    scrollToTravellerDetails(binding, navigation)
}

internal fun bindScrollSetup(host: BaseFragment, ui: () -> Step1FragmentBinding?, step1Vm: Step1ViewModel) {
    setupScroll(host, ui, step1Vm)
}

fun scrollToFirstInvalid(binding: Step1FragmentBinding) {
    scrollToFirstInvalidTraveller(binding)
}

fun bindContactsSection(host: BaseFragment, ui: () -> Step1FragmentBinding?, viewModel: ContactDetailsViewModel) {
    bindContacts(host, ui, viewModel)
}

fun bindItinerary(host: BaseFragment, ui: () -> Step1FragmentBinding?, vm: ItineraryBannerViewModel) {
    bindItineraryCard(host, ui, vm)
}

internal fun bindPassengersSection(host: BaseFragment, ui: () -> Step1FragmentBinding?, vm: PassengersGroupViewModel) {
    bindPassengers(host, ui, vm)
}

internal fun bindPaymentSummarySection(host: BaseFragment, ui: () -> Step1FragmentBinding?, vm: PaymentSummaryViewModel) {
    bindPaymentSummary(host, ui, vm)
}

internal fun bindTravelDetailsSection(host: BaseFragment, ui: () -> Step1FragmentBinding?, vm: AviaFaresViewModel) {
    bindTravelDetails(host, ui, vm)
}

private fun bindReferralButton(host: BaseFragment, ui: () -> Step1FragmentBinding?, referralVm: ReferralCodeViewModel) {
    val binding = ui() ?: return
    val button = binding.buttonSetFriendReferralCode
    button.setOnClickListener {
        hideKeyboardFromView(button)
        referralVm.showReferralSheet()
    }
    // This observer writes to the binding captured when the function ran; the button is shown only
    // while submitEnabled is true.
    host.observeViewLifecycle(referralVm.submitEnabled) { visible ->
        binding.buttonSetFriendReferralCode.isVisible = visible
    }
}

/**
 * Scrolls past a fraction of the selected traveller card, chosen from the fields listed in the
 * selection.
 */
private fun scrollToTravellerDetails(binding: Step1FragmentBinding, state: Step1Selection.PassengerSelection) {
    // Top and bottom come from the layout manager's child at state.index plus the list's top.
    // Without such a child, both equal the list's top and the scroll lands there.
    val topTraveller = binding.passengersContainer.top + (binding.passengersContainer.layoutManager?.getChildAt(state.index)?.top ?: 0)
    val bottomTraveller = binding.passengersContainer.top + (binding.passengersContainer.layoutManager?.getChildAt(state.index)?.bottom ?: 0)
    val validator = EnumSet.of(
        PassengerField.DOC_NUMBER,
        PassengerField.DOC_EXPIRE_DATE,
        PassengerField.DOC_TYPE,
        PassengerField.DOC_ORIGIN,
    )
    val contact = EnumSet.of(PassengerField.EMAIL_ADDRESS, PassengerField.PHONE_NUMBER)
    // Fraction of the traveller card height to scroll past, chosen by which group all listed fields belong to
    val coefficient = when {
        // all() on an empty list is true, so an empty inputField takes the 0.6 branch. Fields that
        // mix both groups, or include any other field, give 0 and aim at the card's top.
        state.inputField.all { it.field in validator } -> 0.6f
        state.inputField.all { it.field in contact } -> 0.7f
        else -> 0f
    }
    // Example: with the list top at 500 and the child's top and bottom at 200 and 600, the card
    // spans 700 to 1100. Document fields only give 700 + 400 × 0.6 = 940, contact fields only give
    // 700 + 280 = 980, and anything else gives 700. toInt drops any fraction.
    binding.scrollView.smoothScrollTo(
        0,
        topTraveller + ((bottomTraveller - topTraveller) * coefficient).toInt(),
    )
}
