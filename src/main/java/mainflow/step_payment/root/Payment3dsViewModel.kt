/*
 * Reacts to successful booking requests by reading the current payment selection and either
 * starting the booking service's status checking or firing a close event. Callers take the URL to
 * open from appendBanksToUrl, which adds the schemas of installed SBP banks, store the return URL
 * through setReturnUrl, and report the result through onPaymentResult. onPaymentResult then starts
 * checking and posts analytics built from the checkout holders. The return URL is shared state
 * between setReturnUrl and onPaymentResult, so setReturnUrl has to come first. Checking is stopped
 * when the view model is cleared.
 */
package mainflow.step_payment.root

import android.app.Application
import android.content.pm.PackageManager
import android.net.Uri
import app.analytics.booking.PaymentAttemptToLeaveEvent
import app.analytics.booking.PaymentRedirectEvent
import app.analytics.booking.RedirectState
import app.analytics.events2.EventBus
import app.booking.request.BookingRequestState
import app.booking.request.BookingRequestTracker
import app.booking.request.BookingRequestType
import app.booking.request.BookingService
import app.cart.ProductCart
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.checkout.InsuranceHolder
import app.checkout.PassengerHolder
import app.checkout.PromocodeHolder
import app.dialog2.SingleLiveEvent
import app.fragment.BaseViewModel
import app.logging.ExceptionLogger
import app.ui.triggerSubject
import booking.app.BookingEventStore
import booking.core.CartRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.rxObservable
import banks.BankRepository
import payment.PaymentRepository
import payment2.PaymentMethod
import payment2.PaymentStatus
import pricing.CartSummaryState
import pricing.PaymentSummaryUseCase
import ru.zenvinex.mainflow.MainFlowDestination
import sbp.LastSbpTokenService

/**
 * When deeplinkInfo is null or its source is not SBP, LOAD successes are ignored in
 * handleBookAndIssue.
 */
internal class Payment3dsViewModel(
    private val bookingEventReceiver: BookingEventStore,
    private val errorLogger: ExceptionLogger,
    private val paymentRepository: PaymentRepository,
    private val bookingService: BookingService,
    private val deeplinkInfo: MainFlowDestination.BookingDestination.DeeplinkInfo?,
    private val analyticsEventBroker: EventBus,
    private val getPaymentSummaryUseCase: PaymentSummaryUseCase,
    private val bookingRepository: ExtraServicesHolder,
    private val cartRepository: CartRepository,
    private val insurancesRepository: InsuranceHolder,
    private val vipProductRepository: PassengerHolder,
    private val promocodeRepository: PromocodeHolder,
    private val itineraryRepository: BaggageHolder,
    private val lastSbpTokenService: LastSbpTokenService,
    private val bookingRequestStateStore: BookingRequestTracker,
    private val sbpBanksRepository: BankRepository,
    private val application: Application
) : BaseViewModel() {

    /**
     * Fired only when a Waiting payment carries a redirect URL, and exposed to callers through
     * getCloseEvents.
     */
    private val closeEvents = SingleLiveEvent<Unit>()
    /**
     * Holds the last URL passed to setReturnUrl; both analytics calls in onPaymentResult use it as
     * it stands.
     */
    private var returnUrl: String = ""


    init {
        // Bridges the coroutine Flow to an Rx stream and keeps only Succeeded states.
        // distinctUntilChanged drops a state equal to the one just before it, so a replayed state
        // followed by the same live event is handled once. Handling then runs on the main thread.
        add(
            rxObservable {
                bookingEventReceiver.events()
                    // Replays the current request state before the live events
                    .onStart {
                        // When getState returns null, nothing is replayed and only live events
                        // flow.
                        bookingRequestStateStore.getState()?.also { emit(it) }
                    }
                    .collect { send(it) }
            }
                .ofType(BookingRequestState.Succeeded::class.java)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(::handleBookAndIssue)
                .doOnError(errorLogger::logException)
                .ignoreElements()
                .subscribe()
        )
    }

    private fun handleBookAndIssue(event: BookingRequestState.Succeeded) {
        // PAYMENT successes are always handled, but LOAD successes only when the deeplink source
        // is SBP.
        if (event.requestType == BookingRequestType.PAYMENT) {
            handlePaymentStatus()
        } else if (event.requestType == BookingRequestType.LOAD &&
            deeplinkInfo?.deeplinkSource == MainFlowDestination.BookingDestination.DeeplinkInfo.DeeplinkSource.SBP
        ) {
            handlePaymentStatus()
        }
    }

    private fun getPendingRedirectUrl(): String? =
        (paymentRepository.getPaymentSelection()?.paymentStatus as? PaymentStatus.Waiting)?.redirectUrl?.value

    /**
     * requireNotNull throws IllegalArgumentException when there is no payment selection, and
     * doOnError in init then logs it. Created and both error statuses leave everything as it is.
     */
    private fun handlePaymentStatus() = when (val status = requireNotNull(paymentRepository.getPaymentSelection()).paymentStatus) {
        is PaymentStatus.Created -> Unit
        is PaymentStatus.Error,
        is PaymentStatus.ProcessingError -> {
        }
        is PaymentStatus.Completed,
        is PaymentStatus.Processing -> bookingService.startChecking()
        is PaymentStatus.Waiting -> {
            // A Waiting payment without a redirect URL is polled like Processing; one with a URL
            // fires the close event instead.
            val redirectUrl = status.redirectUrl
            if (redirectUrl == null) {
                bookingService.startChecking()
            } else {
                closeEvents.triggerSubject()
            }
        }
    }

    private fun isSbpSelected() = paymentRepository.getPaymentSelection()?.selectedPaymentMethod == PaymentMethod.SbpMethod

    /**
     * Returns silently, with no partial event, when baggage, extras, the payment selection or the
     * summary is missing, or when the summary is not Available.
     */
    private fun trackRedirectEvent(url: String) {
        val itinerary = itineraryRepository.getBaggage() ?: return
        val booking = bookingRepository.getExtras() ?: return
        val paymentSelectionModel = paymentRepository.getPaymentSelection() ?: return
        val paymentSummaryUseCaseFragment = getPaymentSummaryUseCase.buildSummary() ?: return
        if (paymentSummaryUseCaseFragment !is CartSummaryState.Available) return
        val cartState = cartRepository.cartItemsStore().getOrNull() as ProductCart
        val insurances = insurancesRepository.getInsurances()
        val passengers = vipProductRepository.getPassengers()
        val promocode = promocodeRepository.getPromocode()

        val event = PaymentAttemptToLeaveEvent(
            itinerary = itinerary,
            booking = booking,
            orderTotal = paymentSummaryUseCaseFragment.priceInfo.price.amount,
            bookingPayment = paymentSelectionModel,
            promocode = promocode,
            ancCart = cartState,
            insurances = insurances,
            vip = passengers,
            redirectUrl = url
        )
        analyticsEventBroker.post(event)
    }

    /**
     * Gathers data the same way and with the same silent returns as trackRedirectEvent, but posts
     * a PaymentRedirectEvent tagged with the given redirect state.
     */
    fun trackPaymentEvent(redirectUrl: String, eventType: RedirectState) {
        val itinerary = itineraryRepository.getBaggage() ?: return
        val booking = bookingRepository.getExtras() ?: return
        val paymentSelectionModel = paymentRepository.getPaymentSelection() ?: return
        val paymentSummaryUseCaseFragment = getPaymentSummaryUseCase.buildSummary() ?: return
        if (paymentSummaryUseCaseFragment !is CartSummaryState.Available) return
        val cartState = cartRepository.cartItemsStore().getOrNull() as ProductCart
        val insurances = insurancesRepository.getInsurances()
        val passengers = vipProductRepository.getPassengers()
        val promocode = promocodeRepository.getPromocode()

        analyticsEventBroker.post(
            PaymentRedirectEvent(
                itinerary = itinerary,
                booking = booking,
                orderTotal = paymentSummaryUseCaseFragment.priceInfo.price.amount,
                bookingPayment = paymentSelectionModel,
                promocode = promocode,
                ancCart = cartState,
                insurances = insurances,
                vip = passengers,
                redirectUrl = redirectUrl,
                eventType = eventType
            )
        )
    }

    fun getCloseEvents() = closeEvents

    /**
     * Returns null unless the payment is Waiting with a redirect URL. Non-SBP methods get that URL
     * back unchanged.
     */
    fun appendBanksToUrl(): String? {
        var pendingUrl = getPendingRedirectUrl() ?: return null
        if (!isSbpSelected()) return pendingUrl
        val installedPackages = application.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        // Keeps only banks whose package name matches an installed application, in the
        // repository's order.
        val sbpBanks = sbpBanksRepository.getBanks().filter { bankFragment -> installedPackages.any { it.packageName == bankFragment.packageName } }
        // With no installed bank the URL is returned as it was. With two installed banks whose
        // schemas are a and b, a banks query parameter carrying a,b is appended after any existing
        // query.
        if (sbpBanks.isNotEmpty()) {
            pendingUrl = Uri.parse(pendingUrl).buildUpon()
                .appendQueryParameter("banks", sbpBanks.joinToString(",") { it.schema })
                .build()
                .toString()
        }
        return pendingUrl
    }

    /**
     * SUCCESS, CANCELLED and ERROR all start checking, and UNKNOWN starts nothing. Every outcome,
     * UNKNOWN included, posts a CLOSE redirect event.
     */
    fun onPaymentResult(type: PaymentOutcome) {
        when (type) {
            PaymentOutcome.SUCCESS -> bookingService.startChecking()
            PaymentOutcome.CANCELLED -> {
                // Only a cancel posts the attempt-to-leave event, and it does so before checking
                // starts.
                trackRedirectEvent(returnUrl)
                bookingService.startChecking()
            }
            PaymentOutcome.ERROR -> bookingService.startChecking()
            PaymentOutcome.UNKNOWN -> Unit
        }
        trackPaymentEvent(returnUrl, RedirectState.CLOSE)
    }

    fun setReturnUrl(url: String) {
        // The URL is stored before the extras check, so it is kept even when there are no extras
        // and no token is saved.
        returnUrl = url
        val bookingFragment = bookingRepository.getExtras() ?: return
        lastSbpTokenService.save(bookingFragment.bookingToken)
    }

    /**
     * Stops any checking that handlePaymentStatus or onPaymentResult started, before the base
     * cleanup runs.
     */
    override fun onCleared() {
        bookingService.stopChecking()
        super.onCleared()
    }
}
