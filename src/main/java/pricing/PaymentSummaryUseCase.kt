/*
 * Turns changes in booking events, railway state, cart contents and bonuses into a stream of cart
 * payment summaries. A shared trigger stream carries no data. Each emission makes buildSummary
 * read the current state of every holder and repository and pass it to SummaryFactory. Until a
 * booking exists with a status other than CREATED or SEARCHING_FARE_FAULT, the summary is
 * Unavailable. The observe, current and summary methods are further entry points onto the same two
 * paths: the observed stream and a one-off build.
 */
package pricing

import app.bonus.store.BonusesStore
import app.booking.state.Booking
import app.booking.state.PaymentChanged
import booking.app.BookingEventStore
import app.booking.request.BookingRequestState
import app.booking.request.BookingRequestTracker
import booking.core.CartRepository
import search.params.SearchVariantBase
import fares.FareSelectedEvent
import fares.FaresCreatedEvent
import insurance2.InsuranceChanged
import insurance2.InsurancesCreated
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.rx3.rxObservable
import outcome.Outcome
import java.util.Optional
import payment2.PaymentCompleted
import payment.PaymentRepository
import app.promocode.PromocodeApplied
import app.promocode.PromocodeReset
import accountlink.di.AccountLinkDependencies
import app.railway.epics.RailwayState
import app.checkout.TicketStateHolder
import app.checkout.ExtraServicesHolder
import app.checkout.InsuranceHolder
import app.checkout.PromocodeHolder
import app.checkout.FareHolder
import app.checkout.PassengerHolder

/**
 * The summary reads its inputs from these dependencies when it is built, not from the values the
 * trigger carries.
 */
class PaymentSummaryUseCase(
    private val bookingEventReceiver: BookingEventStore,
    private val bookingRepository: ExtraServicesHolder,
    private val aviaFaresRepository: TicketStateHolder,
    private val cartRepository: CartRepository,
    private val bonusesStore: BonusesStore,
    private val railwayComponent: AccountLinkDependencies,
    private val quoteDetailsRepository: FareHolder,
    private val paymentRepository: PaymentRepository,
    private val insurancesRepository: InsuranceHolder,
    private val vipProductRepository: PassengerHolder,
    private val promocodeRepository: PromocodeHolder,
    private val bookingRequestStateStore: BookingRequestTracker,
) {

    // Emits whenever a relevant booking event, the railway booking, the cart or the bonuses change
    private val summaryTrigger: Observable<Unit> = Observable.combineLatest(
        rxObservable<SearchVariantBase> {
            // rxObservable bridges the coroutine event flow into Rx, and onSubscription first
            // emits the tracker's current request state, if there is one, so a new subscriber does
            // not wait for the next event.
            bookingEventReceiver.events
                .onSubscription { bookingRequestStateStore.state?.let { emit(it) } }
                .collect { send(it) }
        }.filter { event ->
            if (event is PaymentChanged) {
                // A payment change counts only once the payment has completed.
                event.paymentEvent is PaymentCompleted
            } else {
                // Any other event type is dropped, so only fare, insurance, promo code and
                // finished request events lead to a rebuild.
                event is FareSelectedEvent || event is FaresCreatedEvent || event is InsuranceChanged || event is InsurancesCreated ||
                    event is PromocodeApplied || event is PromocodeReset || event is BookingRequestState.Succeeded || event is BookingRequestState.Failed
            }
        },
        railwayComponent.analyticsDependency.observeState()
            .map { state -> Optional.ofNullable((state as? Outcome.SuccessOutcome<RailwayState>)?.value) }
            .distinctUntilChanged(),
        cartRepository.cartItemsFlow().distinctUntilChanged(),
        bonusesStore.state.map { Unit }.startWithItem(Unit),
    ) { _, _, _, _ -> }
        .replay(1)
        .refCount()

    /**
     * combineLatest waits for one value from each of its four sources before its first emission.
     * The bonuses source starts with Unit so it never holds this back. replay(1).refCount() shares
     * one upstream subscription among observers and hands the latest trigger to late subscribers.
     */
    fun observeSummary(): Observable<CartSummaryState> {
        // The trigger's value is ignored, and buildSummary runs again on each emission.
        return summaryTrigger
            .map { buildSummary() }
    }

    /** The summaries, as the order's payment details observe them. */
    fun observe(): Observable<CartSummaryState> = observeSummary()

    /** The summary as it stands now, as the order details and the payment step read it. */
    fun current(): CartSummaryState = buildSummary()

    /**
     * Same as current: builds a new summary on each call.
     */
    fun summary(): CartSummaryState = buildSummary()

    /**
     * Builds the summary synchronously from the values the holders have now, so it can also be
     * called outside the trigger stream.
     */
    fun buildSummary(): CartSummaryState {
        val booking = bookingRepository.extras
        // A booking that is still being created, or whose fare search failed, has nothing to price
        // yet.
        if (booking == null || booking.status == Booking.BookingStatus.CREATED || booking.status == Booking.BookingStatus.SEARCHING_FARE_FAULT) {
            return CartSummaryState.Unavailable
        }
        // Each holder is read once here, and the bonus store fields are packed into a BonusModel,
        // so every later step uses the values read at this point.
        return SummaryFactory.create(
            booking = booking,
            ancCart = cartRepository.cartItemsStore().getOrNull(),
            fares = aviaFaresRepository.ticketState,
            railwayState = (railwayComponent.analyticsDependency.state as? Outcome.SuccessOutcome<RailwayState>)?.value,
            payment = paymentRepository.payment,
            quoteDetails = quoteDetailsRepository.getFare(),
            insurances = insurancesRepository.insurances,
            vip = vipProductRepository.getPassengers(),
            bonusModel = BonusModel(
                usedAmount = bonusesStore.bonusAmount,
                ticketPercent = bonusesStore.ticketPercent,
                additionsPercent = bonusesStore.additionsPercent,
                welcomeBonusAmount = bonusesStore.welcomeBonusAmount,
            ),
            promocode = promocodeRepository.getPromocode(),
        )
    }
}
