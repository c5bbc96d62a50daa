/*
 * Builds the checkout's dialog screens. Each public create method wraps a private builder in
 * DialogScreen.create, and the builder gets an Activity from that lambda. The timeout,
 * server-error, already-completed and payment-started builders first post a ThanksPaymentPopUpShow
 * event. Their button handlers post a ThanksPaymentPopUpSubmit event, then run the caller's
 * callback. Both publish helpers read the same baggage, extras, cart summary and payment
 * selection, and send nothing if any of these is missing. The submit, confirm, no-internet,
 * default and fare-search screens post no analytics.
 */
package checkout

import app.analytics.booking.ActionButton
import app.analytics.booking.IssuingFailureType
import app.analytics.booking.ThanksPaymentPopUpShow
import app.analytics.booking.ThanksPaymentPopUpSubmit
import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.resources.StringRes
import app.dialog2.DialogType
import app.dialog2.InternetMessage
import app.dialog2.createChatDialog
import app.dialog2.createInternetDialog
import dialog.createTypedDialog
import app.dialog2.findNewTicketAltDialog
import app.dialog2.findNewTicketDialog
import app.analytics.events2.EventBus
import app.navigation6.DialogScreen
import payment.PaymentRepository
import pricing.CartSummaryState
import pricing.PaymentSummaryUseCase
import app.navigation6.DialogScreen as DialogScreenItem

class Direction(
        private val bookingRepository: ExtraServicesHolder,
        private val itineraryRepository: BaggageHolder,
        private val paymentRepository: PaymentRepository,
        private val getPaymentSummaryUseCase: PaymentSummaryUseCase,
        private val analyticsEventBroker: EventBus,
) {

    /**
     * onBackToOrders runs only when the dialog's button is pressed, after the submit event is
     * posted or skipped.
     */
    fun createTicketTimeoutHandler(onBackToOrders: () -> Unit): DialogScreenItem {
        return DialogScreen.create { context ->
            buildTicketTimeoutDialog(onBackToOrders, context)
        }
    }

    /**
     * Builds the same way as createConfirmHandler: both end in findNewTicketAltDialog with the
     * given callback.
     */
    fun createSubmitHandler(onSubmit: () -> Unit): DialogScreenItem {
        return DialogScreen.create { context -> buildSubmitDialog(onSubmit, context) }
    }

    fun createNoInternetHandler(): DialogScreenItem {
        return DialogScreen.create { context -> buildNoInternetDialog(context) }
    }

    /**
     * The two callbacks map to the two buttons: onOpenChat to the chat button, onClose to the
     * continue button.
     */
    fun createServerErrorHandler(
            onOpenChat: () -> Unit,
            onClose: () -> Unit
    ): DialogScreenItem {
        return DialogScreen.create { context ->
            buildServerNotRespondingDialog(onOpenChat, onClose, context)
        }
    }

    fun createDefaultHandler(action: () -> Unit): DialogScreenItem {
        return DialogScreen.create { context ->
            buildDefaultDialog(action, context)
        }
    }

    fun createConfirmHandler(onSubmit: () -> Unit): DialogScreenItem {
        return DialogScreen.create { context ->
            buildConfirmDialog(onSubmit, context)
        }
    }

    fun createAlreadyCompletedHandler(onBackToOrders: () -> Unit): DialogScreenItem {
        return DialogScreen.create { context ->
            buildAlreadyCompletedDialog(onBackToOrders, context)
        }
    }

    fun createPaymentStartedHandler(onOpenOrder: () -> Unit): DialogScreenItem {
        return DialogScreen.create { context ->
            buildPaymentStartedDialog(onOpenOrder, context)
        }
    }

    /**
     * The show event is published before the dialog is created, so it is posted even when
     * createTypedDialog returns null.
     */
    private fun buildTicketTimeoutDialog(
            onBackToOrders: () -> Unit,
            context: Activity,
    ): AlertDialog? {
        // Title and button text are read from DialogType.TICKET_TIMEOUT, the same type passed to
        // createTypedDialog below.
        publishDialog(
                title = context.getString(DialogType.TICKET_TIMEOUT.titleRes),
                type = IssuingFailureType.TIMEOUT,
                btnList = listOf(
                        ActionButton(
                                text = context.getString(DialogType.TICKET_TIMEOUT.buttonTextRes),
                                type = ActionButton.ButtonType.OPEN_ACCOUNT,
                        )
                )
        )
        return context.createTypedDialog(
                dialogType = DialogType.TICKET_TIMEOUT,
                onClick = { confirmTicketTimeout(context, onBackToOrders) }
        )
    }

    /**
     * Repeats the title, type and button of the show event, so the show and submit events for this
     * pop-up carry matching fields.
     */
    private fun confirmTicketTimeout(context: Activity, onBackToOrders: () -> Unit) {
        publishSingleActionDialog(
                title = context.getString(DialogType.TICKET_TIMEOUT.titleRes),
                type = IssuingFailureType.TIMEOUT,
                action = ActionButton(
                        text = context.getString(DialogType.TICKET_TIMEOUT.buttonTextRes),
                        type = ActionButton.ButtonType.OPEN_ACCOUNT,
                )
        )
        // Runs after publishing whether or not an event was sent, because the publish helper
        // returns silently when data is missing.
        onBackToOrders.invoke()
    }

    // Reports a shown pop-up; nothing is sent while any of the booking data is missing.
    private fun publishDialog(
            title: String,
            type: IssuingFailureType,
            btnList: List<ActionButton>,
    ) {
        // Checks run in order: baggage, extras, cart summary, payment selection. buildSummary is
        // called only when the first two are present.
        val itinerary = itineraryRepository.baggage ?: return
        val booking = bookingRepository.extras ?: return
        // The safe cast turns any state other than CartSummaryState.Available into null, which
        // ends the method, so no event goes out without a price.
        val cartSummary = getPaymentSummaryUseCase.buildSummary()
                as? CartSummaryState.Available
                ?: return
        val paymentSelection = paymentRepository.paymentSelection ?: return
        // orderTotal is the amount of the Available summary's price; the event also takes the
        // title, type and full button list.
        analyticsEventBroker.post(
                ThanksPaymentPopUpShow(
                        itinerary = itinerary,
                        booking = booking,
                        orderTotal = cartSummary.priceInfo.price.amount,
                        bookingPayment = paymentSelection,
                        title = title,
                        type = type,
                        btnList = btnList,
                )
        )
    }

    // Reports the button pressed on a pop-up; nothing is sent while any of the booking data is missing.
    private fun publishSingleActionDialog(
            title: String,
            type: IssuingFailureType,
            action: ActionButton,
    ) {
        // Uses the same four checks as publishDialog, so a change to what data is required should
        // be made in both.
        val itinerary = itineraryRepository.baggage ?: return
        val booking = bookingRepository.extras ?: return
        val cartSummary = getPaymentSummaryUseCase.buildSummary()
                as? CartSummaryState.Available
                ?: return
        val paymentSelection = paymentRepository.paymentSelection ?: return
        // Posts the single pressed button as actionBtn rather than a list.
        analyticsEventBroker.post(
                ThanksPaymentPopUpSubmit(
                        itinerary = itinerary,
                        booking = booking,
                        orderTotal = cartSummary.priceInfo.price.amount,
                        bookingPayment = paymentSelection,
                        title = title,
                        type = type,
                        actionBtn = action,
                )
        )
    }

    private fun buildSubmitDialog(
            onSubmit: () -> Unit,
            context: Activity,
    ): AlertDialog? {
        return context.findNewTicketAltDialog(onSubmit)
    }

    /**
     * Takes no callback and sends no analytics; only the no-internet message is chosen here.
     */
    private fun buildNoInternetDialog(context: Activity): AlertDialog? {
        return context.createInternetDialog(InternetMessage.TEXT_NO_INTERNET)
    }

    private fun buildServerNotRespondingDialog(
            onOpenChat: () -> Unit,
            onClose: () -> Unit,
            context: Activity,
    ): AlertDialog? {
        // The show event lists two buttons in this order: WRITE_TO_CHAT, then RETURN_TO_HOME.
        publishDialog(
                title = context.getString(StringRes.SOMETHING_WENT_WRONG),
                type = IssuingFailureType.SERVER_IS_NOT_RESPONDING,
                btnList = listOf(
                        ActionButton(
                                text = context.getString(StringRes.TO_THE_CHAT),
                                type = ActionButton.ButtonType.WRITE_TO_CHAT,
                        ),
                        ActionButton(
                                text = context.getString(StringRes.CONTINUE_WITHOUT_THE_ANCILLARY_SERVICE),
                                type = ActionButton.ButtonType.RETURN_TO_HOME,
                        )
                )
        )
        // Each button lambda publishes its own submit event before calling through, through the
        // two handlers below.
        return context.createChatDialog(
                openChat = { openChatOnServerError(context, onOpenChat) },
                close = { closeOnServerError(context, onClose) }
        )
    }

    /**
     * Reports the chat button with the same text and WRITE_TO_CHAT type as in the show event, then
     * opens the chat callback.
     */
    private fun openChatOnServerError(context: Activity, onOpenChat: () -> Unit) {
        publishSingleActionDialog(
                title = context.getString(StringRes.SOMETHING_WENT_WRONG),
                type = IssuingFailureType.SERVER_IS_NOT_RESPONDING,
                action = ActionButton(
                        text = context.getString(StringRes.TO_THE_CHAT),
                        type = ActionButton.ButtonType.WRITE_TO_CHAT,
                )
        )
        onOpenChat.invoke()
    }

    private fun closeOnServerError(context: Activity, onClose: () -> Unit) {
        // Reported with ButtonType.CLOSE, while the show event lists this same text with
        // RETURN_TO_HOME.
        publishSingleActionDialog(
                title = context.getString(StringRes.SOMETHING_WENT_WRONG),
                type = IssuingFailureType.SERVER_IS_NOT_RESPONDING,
                action = ActionButton(
                        text = context.getString(StringRes.CONTINUE_WITHOUT_THE_ANCILLARY_SERVICE),
                        type = ActionButton.ButtonType.CLOSE,
                )
        )
        onClose.invoke()
    }

    /**
     * The caller's action goes straight to onClick, so no analytics are posted for this dialog.
     */
    private fun buildDefaultDialog(
            action: () -> Unit,
            context: Activity,
    ): AlertDialog? = context.createTypedDialog(DialogType.DEFAULT, onClick = action)

    private fun buildConfirmDialog(
            onSubmit: () -> Unit,
            context: Activity
    ): AlertDialog? {
        return context.findNewTicketAltDialog(onSubmit)
    }

    /**
     * The button is typed OPEN_ORDER in both events, though the callback is named onBackToOrders.
     */
    private fun buildAlreadyCompletedDialog(
            onBackToOrders: () -> Unit,
            context: Activity
    ): AlertDialog? {
        // Title and button text come from DialogType.ALREADY_COMPLETED, the same type passed to
        // createTypedDialog below.
        publishDialog(
                title = context.getString(DialogType.ALREADY_COMPLETED.titleRes),
                type = IssuingFailureType.ALREADY_COMPLETED,
                btnList = listOf(
                        ActionButton(
                                text = context.getString(DialogType.ALREADY_COMPLETED.buttonTextRes),
                                type = ActionButton.ButtonType.OPEN_ORDER,
                        )
                )
        )
        return context.createTypedDialog(
                dialogType = DialogType.ALREADY_COMPLETED,
                onClick = { confirmAlreadyCompleted(context, onBackToOrders) }
        )
    }

    /**
     * Publishes the OPEN_ORDER submit event first, then runs onBackToOrders.
     */
    private fun confirmAlreadyCompleted(context: Activity, onBackToOrders: () -> Unit) {
        publishSingleActionDialog(
                title = context.getString(DialogType.ALREADY_COMPLETED.titleRes),
                type = IssuingFailureType.ALREADY_COMPLETED,
                action = ActionButton(
                        text = context.getString(DialogType.ALREADY_COMPLETED.buttonTextRes),
                        type = ActionButton.ButtonType.OPEN_ORDER,
                )
        )
        onBackToOrders.invoke()
    }

    /**
     * Pairs DialogType.PAYMENT_STARTED with IssuingFailureType.PAYMENT_ALREADY_STARTED in both
     * events.
     */
    private fun buildPaymentStartedDialog(
            onOpenOrder: () -> Unit,
            context: Activity
    ): AlertDialog? {
        publishDialog(
                title = context.getString(DialogType.PAYMENT_STARTED.titleRes),
                type = IssuingFailureType.PAYMENT_ALREADY_STARTED,
                btnList = listOf(
                        ActionButton(
                                text = context.getString(DialogType.PAYMENT_STARTED.buttonTextRes),
                                type = ActionButton.ButtonType.OPEN_ORDER,
                        )
                )
        )
        return context.createTypedDialog(
                dialogType = DialogType.PAYMENT_STARTED,
                onClick = { confirmPaymentStarted(context, onOpenOrder) }
        )
    }

    /**
     * Publishes the submit event, then runs onOpenOrder; the callback still runs if the event was
     * skipped.
     */
    private fun confirmPaymentStarted(context: Activity, onOpenOrder: () -> Unit) {
        publishSingleActionDialog(
                title = context.getString(DialogType.PAYMENT_STARTED.titleRes),
                type = IssuingFailureType.PAYMENT_ALREADY_STARTED,
                action = ActionButton(
                        text = context.getString(DialogType.PAYMENT_STARTED.buttonTextRes),
                        type = ActionButton.ButtonType.OPEN_ORDER,
                )
        )
        onOpenOrder.invoke()
    }

    /**
     * The fare search of the booking failed: the person is sent to find a new ticket, and
     * [onFindNewTicket] runs on the button.
     */
    fun searchFareFault(onFindNewTicket: () -> Unit): DialogScreenItem {
        // Posts no analytics, unlike the other failure dialogs.
        return DialogScreen.create { context -> context.findNewTicketDialog(onFindNewTicket) }
    }
}
