/*
 * Converts a polymorphic booking-state response into a PaymentSelection, or into null for state
 * types it does not handle. toPaymentState hands off to dispatchBookingState, which picks a
 * builder for each state. Every builder calls PaymentSelection.create with the booking token, a
 * status, and a map of methods per processor type from buildAvailableMethods. States before
 * payment reuse the caller's savedPayment choices, while later states read the selected type and
 * method from the response's payment field. The ResponseStatus argument is passed down unchanged
 * and only decides whether SBP appears among the available methods.
 */
package app.booking.payment

import payment2.PaymentMethod
import payment2.PaymentRedirectUrl
import payment2.PaymentSelection
import payment2.PaymentStatus
import payment2.PaymentStatus.ProcessingError.ProcessingErrorCode
import payment2.PaymentStatus.Waiting.WaitingStatus
import payment2.ProcessorType
import ru.zenvinex.booking.data.network.model.BookingStateJson
import ru.zenvinex.booking.data.network.model.BookingTicketFaultStateJson
import ru.zenvinex.booking.data.network.model.BookingTicketStateJson
import ru.zenvinex.booking.data.network.model.IssuingTicketFaultStateJson
import ru.zenvinex.booking.data.network.model.IssuingTicketStateJson
import ru.zenvinex.booking.data.network.model.PaymentCompletedStateJson
import ru.zenvinex.booking.data.network.model.SeatsReservedStateJson
import ru.zenvinex.booking.data.network.model.TicketBookedStateJson
import ru.zenvinex.booking.data.network.model.TicketCancelledStateJson
import ru.zenvinex.booking.data.network.model.TicketIssuedStateJson
import ru.zenvinex.booking.data.network.model.TicketPaymentFaultStateJson
import ru.zenvinex.booking.data.network.model.TicketPostprocessingStateJson
import ru.zenvinex.booking.data.network.model.booking.BookingStatusJson
import ru.zenvinex.booking.data.network.model.payment.AquiringOptionsJson
import ru.zenvinex.booking.data.network.model.payment.GdsOptionsJson
import ru.zenvinex.booking.data.network.model.payment.PayDeviceJson
import ru.zenvinex.booking.data.network.model.payment.PaymentJson
import ru.zenvinex.booking.data.network.model.payment.PaymentTypeJson
import ru.zenvinex.booking.data.network.model.payment.PaymentTypeOptionsJson
import ru.zenvinex.booking.data.network.model.payment.WithPaymentJson
import ru.zenvinex.booking.data.network.model.payment.WithPaymentOptionsJson
import ru.zenvinex.payment.data.network.ResponseStatus

/**
 * Маппит состояние бронирования в PaymentSelection.
 *
 * Возвращает null для состояний, которые не обрабатываются.
 *
 * @param bookingJson          состояние бронирования
 * @param savedPayment         ранее сохранённые значения выбора
 * @param paymentConfiguration конфигурация, определяющая доступность СБП
 */
fun toPaymentState(
    bookingJson: BookingStateJson,
    savedPayment: PaymentSelection?,
    paymentConfiguration: ResponseStatus,
): PaymentSelection? = dispatchBookingState(bookingJson = bookingJson, savedPayment = savedPayment, paymentConfiguration = paymentConfiguration)

/** Маппит PaymentMethodJson → PaymentMethod. Возвращает null для неподдерживаемых методов. */
private fun toPaymentMethod(
    devicesJson: PaymentTypeOptionsJson.PaymentMethodJson,
    paymentConfiguration: ResponseStatus,
): PaymentMethod? = when (devicesJson) {
    PaymentTypeOptionsJson.PaymentMethodJson.CARD -> PaymentMethod.CardMethod
    // SBP is offered only when the configuration response reports success. Otherwise it maps to
    // null and mapNotNull in buildAvailableMethods drops it, so a failed configuration leaves
    // CardMethod as the only possible acquiring method.
    PaymentTypeOptionsJson.PaymentMethodJson.SBP -> if (paymentConfiguration.isSuccessful) PaymentMethod.SbpMethod else null
    // These three values map to null, so they never reach the available-method lists even when the
    // server offers them.
    PaymentTypeOptionsJson.PaymentMethodJson.GOOGLE_PAY -> null
    PaymentTypeOptionsJson.PaymentMethodJson.SOFORT -> null
    PaymentTypeOptionsJson.PaymentMethodJson.IDEAL -> null
}

/** Маппит PaymentTypeJson → ProcessorType. */
private fun toPaymentType(paymentTypeJson: PaymentTypeJson): ProcessorType = when (paymentTypeJson) {
    // The mapping is one-to-one. Because when is used as an expression without else, a new
    // PaymentTypeJson value will not compile until it is mapped here.
    PaymentTypeJson.ACQUIRING -> ProcessorType.ACQUIRING
    PaymentTypeJson.GDS -> ProcessorType.GDS
}

/** Выбранный платёжный метод (payDevice) из поля payment. */
fun WithPaymentJson.resolvePayDeviceMethod(): PaymentMethod? = when (payment.payDevice) {
    // Unlike toPaymentMethod, a selected SBP device is reported here without checking the payment
    // configuration, so the selection can name a method that is absent from the available map.
    PayDeviceJson.CARD -> PaymentMethod.CardMethod
    PayDeviceJson.SBP -> PaymentMethod.SbpMethod
    PayDeviceJson.GOOGLE_PAY -> null
    // A missing payDevice gives null, the same result as GOOGLE_PAY.
    null -> null
}

/** Выбранный тип платежа из поля payment. */
fun WithPaymentJson.resolvePaymentType(): ProcessorType? = payment.paymentType?.let { toPaymentType(it) }

/**
 * Строит карту доступных методов по типу процессора.
 */
fun buildAvailableMethods(
    withPaymentOptionsJson: WithPaymentOptionsJson,
    paymentConfiguration: ResponseStatus,
): Map<ProcessorType, List<PaymentMethod>> = withPaymentOptionsJson.availablePaymentTypes.associate { paymentTypeJson ->
    val processorType = toPaymentType(paymentTypeJson)
    // For each processor type, only option entries of the matching subtype are kept, and their
    // methods are flattened. An acquiring entry contributes its mapped methods, and a GDS entry
    // contributes just CardMethod. Example: types [ACQUIRING, GDS], acquiring options [CARD, SBP,
    // GOOGLE_PAY], configuration not successful: ACQUIRING maps to [CardMethod] and GDS to
    // [CardMethod]. A type with no matching entry maps to an empty list, and several matching
    // entries concatenate their lists.
    val methods = withPaymentOptionsJson.paymentTypesOptions.values
        .filter { options ->
            when (options) {
                is AquiringOptionsJson -> processorType == ProcessorType.ACQUIRING
                is GdsOptionsJson -> processorType == ProcessorType.GDS
            }
        }
        .flatMap { options ->
            when (options) {
                is AquiringOptionsJson -> options.paymentMethods.mapNotNull { toPaymentMethod(it, paymentConfiguration) }
                is GdsOptionsJson -> listOf(PaymentMethod.CardMethod)
            }
        }
    // associate keeps the last pair for a repeated key; a repeated type rebuilds the same list, so
    // the result does not change.
    processorType to methods
}

/**
 * Each raw pay-state string becomes an error code, keeping order and count. An empty payStates
 * gives an empty list, and any string not listed, including "authorized", becomes UNKNOWN.
 * Example: ["need_tds", "canceled"] gives [WAITING, CANCELLED].
 */
fun mapPayStates(ticketBookedJson: WithPaymentJson): List<ProcessingErrorCode> = ticketBookedJson.payment.payStates.map { payState ->
    when (payState) {
        "no_attempt" -> ProcessingErrorCode.NO_ATTEMPT
        "payment_not_authorize" -> ProcessingErrorCode.PAYMENT_NOT_AUTHORIZE
        "canceled" -> ProcessingErrorCode.CANCELLED
        "need_sbp" -> ProcessingErrorCode.WAITING
        "need_tds" -> ProcessingErrorCode.WAITING
        else -> ProcessingErrorCode.UNKNOWN
    }
}

/**
 * This reads the same payStates as mapPayStates but maps them to waiting statuses. Here "canceled"
 * and "payment_not_authorize" fall to UNKNOWN, while "authorized" and "need_confirm" become
 * PAYMENT_HOLD. Example: ["need_tds", "authorized"] gives [WAITING, PAYMENT_HOLD].
 */
fun mapPaymentHoldStates(ticketBookedJson: WithPaymentJson): List<WaitingStatus> = ticketBookedJson.payment.payStates.map { payState ->
    when (payState) {
        "no_attempt" -> WaitingStatus.NO_ATTEMPT
        "authorized" -> WaitingStatus.PAYMENT_HOLD
        "need_confirm" -> WaitingStatus.PAYMENT_HOLD
        "need_sbp" -> WaitingStatus.WAITING
        "need_tds" -> WaitingStatus.WAITING
        else -> WaitingStatus.UNKNOWN
    }
}

/**
 * Only the first five branches receive savedPayment; the rest build their result from the response
 * alone. Any other BookingStateJson subtype yields null, which toPaymentState returns unchanged to
 * its caller.
 */
private fun dispatchBookingState(
    bookingJson: BookingStateJson,
    savedPayment: PaymentSelection?,
    paymentConfiguration: ResponseStatus,
): PaymentSelection? = when (bookingJson) {
    is SeatsReservedStateJson -> seatsReservedState(bookingJson, savedPayment, paymentConfiguration)
    is BookingTicketStateJson -> bookingTicketState(bookingJson, savedPayment, paymentConfiguration)
    is BookingTicketFaultStateJson -> bookingTicketFaultState(bookingJson, savedPayment, paymentConfiguration)
    is TicketBookedStateJson -> ticketBookedState(bookingJson, savedPayment, paymentConfiguration)
    is TicketPaymentFaultStateJson -> ticketPaymentFaultState(bookingJson, savedPayment, paymentConfiguration)
    is IssuingTicketStateJson -> issuingTicketState(bookingJson, paymentConfiguration)
    is IssuingTicketFaultStateJson -> issuingTicketFaultState(bookingJson, paymentConfiguration)
    is TicketIssuedStateJson -> ticketIssuedState(bookingJson, paymentConfiguration)
    is TicketCancelledStateJson -> ticketCancelledState(bookingJson, paymentConfiguration)
    is PaymentCompletedStateJson -> paymentCompletedState(bookingJson, paymentConfiguration)
    is TicketPostprocessingStateJson -> ticketPostprocessingState(bookingJson, paymentConfiguration)
    else -> null
}

/**
 * Issuing fault is the first of six builders with one shape, along with issuing, payment
 * completed, cancelled, issued and postprocessing. Each reports status Completed, takes type and
 * method from the server's payment field, and sets no payment device.
 */
private fun issuingTicketFaultState(
    bookingJson: IssuingTicketFaultStateJson,
    paymentConfiguration: ResponseStatus,
): PaymentSelection = PaymentSelection.create(
    bookingToken = bookingJson.token,
    paymentStatus = PaymentStatus.Completed,
    availablePaymentMethods = buildAvailableMethods(bookingJson, paymentConfiguration),
    selectedPaymentType = bookingJson.resolvePaymentType(),
    selectedPaymentMethod = bookingJson.resolvePayDeviceMethod(),
    paymentDevice = null,
)

private fun issuingTicketState(
    bookingJson: IssuingTicketStateJson,
    paymentConfiguration: ResponseStatus,
): PaymentSelection = PaymentSelection.create(
    bookingToken = bookingJson.token,
    paymentStatus = PaymentStatus.Completed,
    availablePaymentMethods = buildAvailableMethods(bookingJson, paymentConfiguration),
    selectedPaymentType = bookingJson.resolvePaymentType(),
    selectedPaymentMethod = bookingJson.resolvePayDeviceMethod(),
    paymentDevice = null,
)

private fun paymentCompletedState(
    bookingJson: PaymentCompletedStateJson,
    paymentConfiguration: ResponseStatus,
): PaymentSelection = PaymentSelection.create(
    bookingToken = bookingJson.token,
    paymentStatus = PaymentStatus.Completed,
    availablePaymentMethods = buildAvailableMethods(bookingJson, paymentConfiguration),
    selectedPaymentType = bookingJson.resolvePaymentType(),
    selectedPaymentMethod = bookingJson.resolvePayDeviceMethod(),
    paymentDevice = null,
)

/**
 * A cancelled booking gets the same Completed status as the other finished states, so the status
 * alone does not separate it from them.
 */
private fun ticketCancelledState(
    bookingJson: TicketCancelledStateJson,
    paymentConfiguration: ResponseStatus,
): PaymentSelection = PaymentSelection.create(
    bookingToken = bookingJson.token,
    paymentStatus = PaymentStatus.Completed,
    availablePaymentMethods = buildAvailableMethods(bookingJson, paymentConfiguration),
    selectedPaymentType = bookingJson.resolvePaymentType(),
    selectedPaymentMethod = bookingJson.resolvePayDeviceMethod(),
    paymentDevice = null,
)

private fun ticketIssuedState(
    bookingJson: TicketIssuedStateJson,
    paymentConfiguration: ResponseStatus,
): PaymentSelection = PaymentSelection.create(
    bookingToken = bookingJson.token,
    paymentStatus = PaymentStatus.Completed,
    availablePaymentMethods = buildAvailableMethods(bookingJson, paymentConfiguration),
    selectedPaymentType = bookingJson.resolvePaymentType(),
    selectedPaymentMethod = bookingJson.resolvePayDeviceMethod(),
    paymentDevice = null,
)

private fun ticketPostprocessingState(
    bookingJson: TicketPostprocessingStateJson,
    paymentConfiguration: ResponseStatus,
): PaymentSelection = PaymentSelection.create(
    bookingToken = bookingJson.token,
    paymentStatus = PaymentStatus.Completed,
    availablePaymentMethods = buildAvailableMethods(bookingJson, paymentConfiguration),
    selectedPaymentType = bookingJson.resolvePaymentType(),
    selectedPaymentMethod = bookingJson.resolvePayDeviceMethod(),
    paymentDevice = null,
)

/**
 * Booking fault, booking and seats reserved share one shape: status Created, with selected type,
 * method and device copied from savedPayment. A choice held by the caller therefore survives a new
 * response. With no savedPayment, all three are null.
 */
private fun bookingTicketFaultState(
    bookingJson: BookingTicketFaultStateJson,
    savedPayment: PaymentSelection?,
    paymentConfiguration: ResponseStatus,
): PaymentSelection = PaymentSelection.create(
    bookingToken = bookingJson.token,
    paymentStatus = PaymentStatus.Created,
    availablePaymentMethods = buildAvailableMethods(bookingJson, paymentConfiguration),
    selectedPaymentType = savedPayment?.selectedPaymentType,
    selectedPaymentMethod = savedPayment?.selectedPaymentMethod,
    paymentDevice = savedPayment?.paymentDevice,
)

private fun bookingTicketState(
    bookingJson: BookingTicketStateJson,
    savedPayment: PaymentSelection?,
    paymentConfiguration: ResponseStatus,
): PaymentSelection = PaymentSelection.create(
    bookingToken = bookingJson.token,
    paymentStatus = PaymentStatus.Created,
    availablePaymentMethods = buildAvailableMethods(bookingJson, paymentConfiguration),
    selectedPaymentType = savedPayment?.selectedPaymentType,
    selectedPaymentMethod = savedPayment?.selectedPaymentMethod,
    paymentDevice = savedPayment?.paymentDevice,
)

private fun seatsReservedState(
    bookingJson: SeatsReservedStateJson,
    savedPayment: PaymentSelection?,
    paymentConfiguration: ResponseStatus,
): PaymentSelection = PaymentSelection.create(
    bookingToken = bookingJson.token,
    paymentStatus = PaymentStatus.Created,
    availablePaymentMethods = buildAvailableMethods(bookingJson, paymentConfiguration),
    selectedPaymentType = savedPayment?.selectedPaymentType,
    selectedPaymentMethod = savedPayment?.selectedPaymentMethod,
    paymentDevice = savedPayment?.paymentDevice,
)

/**
 * This builder mixes sources. It sets status Error and takes the selected type and method from the
 * server's payment field, but keeps the device from savedPayment.
 */
private fun ticketPaymentFaultState(
    ticketBookedJson: TicketPaymentFaultStateJson,
    savedPayment: PaymentSelection?,
    paymentConfiguration: ResponseStatus,
): PaymentSelection = PaymentSelection.create(
    bookingToken = ticketBookedJson.token,
    paymentStatus = PaymentStatus.Error,
    availablePaymentMethods = buildAvailableMethods(ticketBookedJson, paymentConfiguration),
    selectedPaymentType = ticketBookedJson.resolvePaymentType(),
    selectedPaymentMethod = ticketBookedJson.resolvePayDeviceMethod(),
    paymentDevice = savedPayment?.paymentDevice,
)

private fun ticketBookedState(
    ticketBookedJson: TicketBookedStateJson,
    savedPayment: PaymentSelection?,
    paymentConfiguration: ResponseStatus,
): PaymentSelection {
    // The booking action picks the status. Every handled branch resolves type and method from the
    // payment field the same way, so only the status differs. Any other action makes error() throw
    // IllegalStateException, which propagates out of toPaymentState instead of returning null.
    val (paymentStatus, paymentType, paymentMethod) = when (ticketBookedJson.action) {
        // Both the booked action and the GDS payment-fault action become ProcessingError, carrying
        // one code per pay state.
        BookingStatusJson.TICKET_BOOKED,
        BookingStatusJson.GDS_PAYMENT_FAULT,
        -> Triple(
            PaymentStatus.ProcessingError(mapPayStates(ticketBookedJson)),
            ticketBookedJson.resolvePaymentType(),
            ticketBookedJson.resolvePayDeviceMethod(),
        )

        // In-progress actions map to Processing and ignore payStates entirely.
        BookingStatusJson.PAYMENT_ACCEPTING,
        BookingStatusJson.GDS_PAYMENT_PROCESSING,
        -> Triple(
            PaymentStatus.Processing,
            ticketBookedJson.resolvePaymentType(),
            ticketBookedJson.resolvePayDeviceMethod(),
        )

        // Accepted actions depend on payment.status. A null status skips the let block, and the
        // elvis turns it into Error.
        BookingStatusJson.PAYMENT_ACCEPTED,
        BookingStatusJson.GDS_PAYMENT_ACCEPTED,
        -> Triple(
            ticketBookedJson.payment.status?.let { paymentStatusJson ->
                when (paymentStatusJson) {
                    // SUCCESS and PENDING are handled alike, and both produce Waiting.
                    PaymentJson.PaymentStatusJson.SUCCESS,
                    PaymentJson.PaymentStatusJson.PENDING,
                    -> {
                        // A missing redirect URL stays null rather than being wrapped.
                        val redirectUrl = ticketBookedJson.payment.redirectUrl?.let { PaymentRedirectUrl(it) }
                        // The hold statuses use the waiting mapping, not the error-code mapping,
                        // so "authorized" here becomes PAYMENT_HOLD.
                        val waitingStatuses = mapPaymentHoldStates(ticketBookedJson)
                        PaymentStatus.Waiting(
                            redirectUrl,
                            waitingStatuses,
                        )
                    }
                }
            } ?: PaymentStatus.Error,
            ticketBookedJson.resolvePaymentType(),
            ticketBookedJson.resolvePayDeviceMethod(),
        )

        else -> error("Невозможно создать объект оплаты для статуса ${ticketBookedJson.action}")
    }
    // Available methods are rebuilt from the same response regardless of action. The device always
    // comes from savedPayment, so it is null when the caller has none.
    return PaymentSelection.create(
        bookingToken = ticketBookedJson.token,
        paymentStatus = paymentStatus,
        availablePaymentMethods = buildAvailableMethods(ticketBookedJson, paymentConfiguration),
        selectedPaymentType = paymentType,
        selectedPaymentMethod = paymentMethod,
        paymentDevice = savedPayment?.paymentDevice,
    )
}
