/*
 * Turns passenger-step actions into analytics events posted to the event bus. Each method reads
 * the current itinerary, booking and, where needed, ticket state from the injected holders, and
 * takes the order total from a freshly built payment summary. The notebook, document-instruction,
 * page-load and details senders post nothing when a holder value they read is null, and report a
 * total of 0 when the summary is unavailable. The two submit senders instead require every value
 * to be present and the summary to be available, and throw otherwise.
 */
package app.submit.errors

import analytics.booking.DocumentsInstructionCloseEvent
import analytics.booking.DocumentsInstructionOpenEvent
import analytics.booking.InvalidSubmitEvent
import analytics.booking.PageLoadSuccessEvent
import analytics.booking.PassengerDetailsEvent
import analytics.booking.PassengerNotebookCloseEvent
import analytics.booking.PassengerNotebookOpenEvent
import analytics.booking.SubmitValidEvent
import app.analytics.events2.EventBus
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.checkout.TicketStateHolder
import contactdetails.TextPair
import app.railway.epics.RailwayState
import app.travel3.TravelFormStore
import app.travel3.TravelerGroup
import passenger.Passenger2
import pricing.CartSummaryState
import pricing.PaymentSummaryUseCase
import ru.zenvinex.api.account.model.account_get.Passenger
import ru.zenvinex.core.main.model.PassengerIndex

class PassengerStepEventSender(
    private val contactDetailsInputStore: TextPair,
    private val analyticsEventBroker: EventBus,
    private val itineraryRepository: BaggageHolder,
    private val bookingRepository: ExtraServicesHolder,
    private val getPaymentSummaryUseCase: PaymentSummaryUseCase,
    private val aviaFaresRepository: TicketStateHolder
) {
    /**
     * Posts the notebook-close event for the traveller index. An early return inside the
     * constructor arguments skips posting when the itinerary or booking is null.
     */
    fun sendPassengerSelected(indexTraveller: Int) {
        analyticsEventBroker.post(
            PassengerNotebookCloseEvent(
                itinerary = itineraryRepository.baggage ?: return,
                booking = bookingRepository.extras ?: return,
                orderTotal = when (val paymentSummary = getPaymentSummaryUseCase.buildSummary()) {
                    is CartSummaryState.Available -> paymentSummary.total.price.amount
                    // An unavailable summary still sends the event, with a total of 0 instead of a
                    // price.
                    CartSummaryState.Unavailable -> 0L
                },
                passengerIndex = indexTraveller
            )
        )
    }

    /**
     * Same guards and total as the selected case, but posts the notebook-open event.
     */
    fun sendPassengerDeselected(indexTraveller: Int) {
        analyticsEventBroker.post(
            PassengerNotebookOpenEvent(
                itinerary = itineraryRepository.baggage ?: return,
                booking = bookingRepository.extras ?: return,
                orderTotal = when (val paymentSummary = getPaymentSummaryUseCase.buildSummary()) {
                    is CartSummaryState.Available -> paymentSummary.total.price.amount
                    CartSummaryState.Unavailable -> 0L
                },
                passengerIndex = indexTraveller
            )
        )
    }

    /**
     * The flag picks the open or the close document-instruction event. Nothing is sent if the
     * itinerary or booking is null.
     */
    fun sendAdditionalFaresVisibility(visible: Boolean) {
        val itinerary = itineraryRepository.baggage ?: return
        val booking = bookingRepository.extras ?: return
        val summary = when (val paymentSummary = getPaymentSummaryUseCase.buildSummary()) {
            is CartSummaryState.Available -> paymentSummary.total.price.amount
            CartSummaryState.Unavailable -> 0L
        }
        val event = when {
            visible -> DocumentsInstructionOpenEvent(itinerary, booking, summary)
            else -> DocumentsInstructionCloseEvent(itinerary, booking, summary)
        }
        analyticsEventBroker.post(event)
    }

    /**
     * Reports the page load with the current traveller group. Unlike the other guarded senders it
     * also needs ticket state, and returns without posting if any of the three values is null.
     */
    fun sendTravellersState(currentTravellersState: TravelerGroup) {
        analyticsEventBroker.post(
            PageLoadSuccessEvent(
                itinerary = itineraryRepository.baggage ?: return,
                booking = bookingRepository.extras ?: return,
                aviaFaresRepository.ticketState ?: return,
                when (val paymentSummary = getPaymentSummaryUseCase.buildSummary()) {
                    is CartSummaryState.Available -> paymentSummary.total.price.amount
                    CartSummaryState.Unavailable -> 0L
                },
                currentTravellersState,
            ),
        )
    }

    /**
     * Reports a rejected submit with the contact pair, the travellers and the errors. The scope
     * receiver is the itinerary, so this!! throws when it is null. The same happens for a null
     * booking or a summary that is not Available.
     */
    fun sendPassengersErrors(
        passengersState: TravelFormStore,
        errors: SubmitErrors,
    ) {
        with(itineraryRepository.baggage) {
            analyticsEventBroker.post(
                InvalidSubmitEvent(
                    this!!,
                    bookingRepository.extras!!,
                    (getPaymentSummaryUseCase.buildSummary() as CartSummaryState.Available).total.price.amount,
                    contactDetailsInputStore.first,
                    contactDetailsInputStore.second,
                    passengersState.travelers,
                    errors
                )
            )
        }
    }

    /**
     * Reports a valid submit, adding the paid services from the summary details and the optional
     * railway state. Itinerary, booking, ticket state and an Available summary are all
     * preconditions, and any missing one throws before posting.
     */
    fun sendRailwayPassengers(
        passengersState: TravelFormStore,
        railwayState: RailwayState?,
    ) {
        val itinerary = itineraryRepository.baggage!!
        val booking = bookingRepository.extras!!
        val summary = getPaymentSummaryUseCase.buildSummary() as CartSummaryState.Available
        val ticketState = aviaFaresRepository.ticketState!!
        analyticsEventBroker.post(
            SubmitValidEvent(
                itinerary,
                booking,
                summary.total.price.amount,
                contactDetailsInputStore.first,
                contactDetailsInputStore.second,
                ticketState,
                passengersState.travelers,
                summary.details.paidServices,
                railwayState,
            )
        )
    }

    /**
     * Reports the edited details of one traveller, sending nothing when the itinerary or booking
     * is null.
     */
    fun sendPassengerDetails(indexTraveller: Int, passenger: Passenger) {
        val itinerary = itineraryRepository.baggage ?: return
        val booking = bookingRepository.extras ?: return
        analyticsEventBroker.post(
            PassengerDetailsEvent(
                itinerary = itinerary,
                booking = booking,
                orderTotal = when (val paymentSummary = getPaymentSummaryUseCase.buildSummary()) {
                    is CartSummaryState.Available -> paymentSummary.total.price.amount
                    CartSummaryState.Unavailable -> 0L
                },
                passengerIndex = indexTraveller,
                // Document data is cleared when the booking does not ask for a document
                passenger = if (!booking.documentInputRestrictions.requiredParams.contains(Passenger2.PassengerField.DOCUMENT)) {
                    // copy keeps every other field of the passenger; only the posted event loses
                    // the three document values, and the caller's object is left as it is.
                    passenger.copy(
                        documentType = null,
                        passportNumber = null,
                        passportDateOfExpire = null
                    )
                } else {
                    passenger
                }
            )
        )
    }
}
