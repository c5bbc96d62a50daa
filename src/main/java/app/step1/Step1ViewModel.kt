/*
 * Drives the first booking step, where travellers and contact details are entered and submitted.
 * The continue action clears old validation errors and builds a booking request from the contact
 * pair, the mapped travellers, the referral code and the railway state. A successful request shows
 * loading, sends analytics, then runs the cart steps and the seat reservation in order. A failed
 * request shows validation errors, opens the error screen or emits a railway-card event.
 * Connectivity updates feed the loading LiveData.
 */
package app.step1

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.passenger2.BookingDraft
import app.booking.passenger2.BookingRequestFactory
import app.booking.passenger2.BookingState
import app.booking.request.BookingService
import app.checkout.BaggageHolder
import app.fragment.BaseViewModel
import app.locale2.Connectivity
import app.logging.AppLogger
import app.navigation.NavigationCommands
import app.navigation3.OrderNavigator
import app.passengers.form.PassengerErrorsStore
import app.passengers.form.Step1TravellerStore
import app.providers.PlacesCompletable
import app.railway.epics.RailwayState
import ru.zenvinex.referral.ReferralCodeStore
import result.Result
import app.submit.errors.PassengerStepEventSender
import app.travel3.TravelApi
import accountlink.di.AccountLinkDependencies
import booking.core.CartSource
import contactdetails.TextPair
import outcome.Outcome
import itinerary2.TransportType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Every Step1TravellerStore member is forwarded to travellersDelegate, which trackCurrentScreen
 * also reads directly.
 */
internal class Step1ViewModel(
    private val router: OrderNavigator,
    private val travellersDelegate: Step1TravellerStore,
    private val step1Analytics: PassengerStepEventSender,
    private val contactDetailsInputStore: TextPair,
    private val referralCodeStore: ReferralCodeStore,
    private val passengersSessionComponent: TravelApi,
    private val railwayComponent: AccountLinkDependencies,
    private val reserveSeatsCommandFactory: BookingRequestFactory,
    private val cartPublisherRepository: CartSource,
    private val addRzdProductsToCart: PlacesCompletable,
    private val bookingService: BookingService,
    private val itineraryRepo: BaggageHolder,
    private val appLogger: AppLogger,
    private val passengerValidationErrorsStore: PassengerErrorsStore,
    private val connectivityMonitor: Connectivity,
) : BaseViewModel(),
    Step1TravellerStore by travellersDelegate {

    /**
     * With no replay, an event emitted while nothing collects is dropped rather than kept for a
     * later collector.
     */
    private val navigationEvents = MutableSharedFlow<Step1Selection>()
    val navigationState: SharedFlow<Step1Selection> = navigationEvents.asSharedFlow()

    /**
     * Starts as true and afterwards takes each value networkFlow emits, not the progress of the
     * booking calls.
     */
    val loadingState = MutableLiveData<Boolean>(true)

    init {
        // LiveData.value may only be set on the main thread, hence observeOn before updateLoading.
        add(
            connectivityMonitor.networkFlow
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateLoading(it) }
        )
    }

    private fun updateLoading(value: Boolean) {
        loadingState.value = value
    }

    fun onContinueClicked(context: Context) {
        // Errors are reset before the new request is built, and showValidationErrors gets this
        // same store if validation fails again.
        passengerValidationErrorsStore.markAllValid()
        passengerValidationErrorsStore.disable()
        // Any railway state other than SuccessOutcome becomes null, and that null goes to both the
        // request factory and analytics.
        val railway = (railwayComponent.analyticsDependency.state as? Outcome.SuccessOutcome<RailwayState>)?.value
        // No itinerary counts as not railway-only
        val isRailwayOnly = itineraryRepo.baggage?.segments?.all { it.type == TransportType.RZD } ?: false
        val contactFirst = contactDetailsInputStore.first
        val contactSecond = contactDetailsInputStore.second
        val traveler = passengersSessionComponent.store.travelers
        // Travellers are mapped in store order, so positions in railwayCard match positions in the
        // store.
        val railwayCard = traveler.map { createTraveller(it, isRailwayOnly) }

        val reserveResult = reserveSeatsCommandFactory.createBookingRequest(
            contactFirst,
            contactSecond,
            railwayCard,
            referralCodeStore.getReferralCode()?.value,
            railway,
        )

        when (reserveResult) {
            is Result.Success -> {
                // Loading is shown before any cart work starts, so a later failure goes through
                // openErrorScreen.
                router.navigate(NavigationCommands.showLoading())

                step1Analytics.sendRailwayPassengers(
                    passengersState = passengersSessionComponent.store,
                    railwayState = railway
                )

                // concatArray subscribes to each part only after the previous one completes, so
                // the reservation runs only once both cart steps have finished. An error in any
                // part skips the rest and opens the error screen.
                add(
                Completable.concatArray(
                    addRzdProductsToCart.invoke(),
                    cartPublisherRepository.cart()
                        .doOnSubscribe { logSubscribed() }
                        .doOnComplete { logCompleted() },
                    Completable.fromAction {
                        // fromAction defers the call until the chain reaches this part.
                        submitReservation(reserveResult.value)
                    }
                ).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({}, { openErrorScreen() })
                )
            }

            is Result.Failure -> when (val error = reserveResult.error) {
                is BookingState.UserInput -> {
                    // Through onScrollTo the helper can push selections such as PassengerSelection
                    // into navigationEvents.
                    showValidationErrors(
                        context = context,
                        router = router,
                        passengersValidationStore = passengerValidationErrorsStore,
                        step1Analytics = step1Analytics,
                        passengersSessionComponent = passengersSessionComponent,
                        validationError = error,
                        onScrollTo = this::emitNavigationEvent,
                    )
                }
                is BookingState.InternalState -> openErrorScreen()
                is BookingState.PassengerNotPlaced -> {
                    // A passenger who could not be placed sends the screen to the railway card.
                    emitRailwayCardEvent()
                }
            }
        }
    }

    private fun logSubscribed() {
        appLogger.log("### s1vm ### subscribed")
    }

    private fun logCompleted() {
        appLogger.log("### s1vm ### completed")
    }

    private fun submitReservation(
        command: BookingDraft,
    ) {
        bookingService.reserveSeats(command)
    }

    private fun emitNavigationEvent(value: Step1Selection) {
        // emit is a suspend call, so it runs in viewModelScope and is cancelled when the view
        // model is cleared.
        viewModelScope.launch { navigationEvents.emit(value) }
    }

    private fun emitRailwayCardEvent() {
        viewModelScope.launch { navigationEvents.emit(Step1Selection.RailwayCard) }
    }

    private fun goBack() {
        router.goBack()
    }

    private fun openErrorScreen() {
        // The error screen's command carries goBack as its action, so invoking that action pops
        // back through the router.
        val commands = NavigationCommands.withAction {
            goBack()
        }
        router.navigate(commands)
    }

    fun trackCurrentScreen() {
        step1Analytics.sendTravellersState(travellersDelegate.travelerGroup)
    }
}
