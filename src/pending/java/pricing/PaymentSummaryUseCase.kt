package pricing

import app.bonus.store.BonusesStore
import app.booking.state.Booking
import booking.BookingPaymentEvent
import bookingevents.BookingEventReceiver
import app.booking.request.BookingRequestState
import bookingrequest.BookingRequestStateStore
import booking.core.CartRepository
import events.BookingEvent
import fares.AviaFaresEvent
import insurance.InsuranceEvent
import io.reactivex.Observable
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.rx2.rxObservable
import loading.LoadingState
import optional.toOptional
import payment.CompletedPayment
import payment.PaymentRepository
import app.promocode.PromocodeApplied
import app.promocode.PromocodeReset
import railway.RailwayComponent
import repository.AviaFaresRepository
import repository.BookingRepository
import repository.InsurancesRepository
import promo.model.PromocodeRepository
import repository.QuoteDetailsRepository
import repository.VipProductRepository

internal class PaymentSummaryUseCase(
    private val bookingEventReceiver: BookingEventReceiver,
    private val bookingRepository: BookingRepository,
    private val aviaFaresRepository: AviaFaresRepository,
    private val cartRepository: CartRepository,
    private val bonusesStore: BonusesStore,
    private val railwayComponent: RailwayComponent,
    private val quoteDetailsRepository: QuoteDetailsRepository,
    private val paymentRepository: PaymentRepository,
    private val insurancesRepository: InsurancesRepository,
    private val vipProductRepository: VipProductRepository,
    private val promocodeRepository: PromocodeRepository,
    private val bookingRequestStateStore: BookingRequestStateStore,
) {

    // Emits whenever a relevant booking event, the railway booking, the cart or the bonuses change
    private val summaryTrigger: Observable<Unit> = Observable.combineLatest(
        rxObservable<BookingEvent> {
            // Replays the current request state to each new subscriber. Only a Finished state
            // passes the filter below and triggers.
            bookingEventReceiver.events
                .onSubscription { bookingRequestStateStore.state?.let { emit(it) } }
                .collect { send(it) }
        }.filter { event ->
            if (event is BookingPaymentEvent) {
                // Only a completed payment triggers; other payment events are dropped.
                event.payment is CompletedPayment
            } else {
                // combineLatest waits until every source has emitted once. The bonuses source
                // starts with Unit, so it never holds back the first summary.
                event is AviaFaresEvent || event is InsuranceEvent || event is PromocodeApplied ||
                    event is PromocodeReset || event is BookingRequestState.Finished
            }
        },
        railwayComponent.bookingStore().observeState()
            .map { state -> (state as? LoadingState.Content)?.data.toOptional() }
            .distinctUntilChanged(),
        cartRepository.observeCartState().distinctUntilChanged(),
        bonusesStore.observeBonuses().map { Unit }.startWith(Unit),
    ) { _, _, _, _ -> }
        .replay(1)
        .refCount()

    /**
     * Each trigger rebuilds the summary from the repositories' current values, not from the
     * emitted items. replay(1) with refCount shares one upstream, gives late subscribers the last
     * trigger, and disposes the upstream after the last subscriber leaves.
     */
    fun observeSummary(): Observable<PaymentSummary> {
        return summaryTrigger
            .map { buildSummary() }
    }

    fun buildSummary(): PaymentSummary {
        val booking = bookingRepository.extras
        // There is no summary before the booking leaves CREATED, or after a fare search fault.
        if (booking == null || booking.status == Booking.Status.CREATED || booking.status == Booking.Status.SEARCHING_FARE_FAULT) {
            return PaymentSummary.Unavailable
        }
        return SummaryFactory.create(
            booking = booking,
            ancCart = cartRepository.cartItemsStore.activeItems,
            fares = aviaFaresRepository.ticketState,
            railwayState = (railwayComponent.bookingStore().state as? LoadingState.Content)?.data,
            payment = paymentRepository.payment,
            quoteDetails = quoteDetailsRepository.quoteDetails,
            insurances = insurancesRepository.insurances,
            vip = vipProductRepository.vipStatus,
            bonusModel = BonusModel(
                usedAmount = bonusesStore.availableAmount,
                ticketPercent = bonusesStore.ticketPercent,
                additionsPercent = bonusesStore.additionsPercent,
                welcomeBonusAmount = bonusesStore.getCrossaleMultiplier(),
            ),
            promocode = promocodeRepository.promocode,
        )
    }
}
