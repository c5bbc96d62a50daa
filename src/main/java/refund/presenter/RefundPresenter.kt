/*
 * Drives the refund section of a booking. On construction it subscribes to the booking's price
 * breakdown and works out which refund, exchange and other options to show. For refundable
 * bookings it also fetches refund records into ticketData. User actions open the exchange, refund
 * or void, or other-option screens through the routers and wait for their results; these record
 * the opened category and may call the injected refreshOrder callback. createRefundItem turns one
 * refund record into a status card and reports the same title and message as plain strings to
 * analytics. Every subscription is registered through add.
 */
package refund.presenter

import refund.analytics.RefundAnalytics
import refund.analytics.RefundAnalyticsUserParams
import androidx.lifecycle.MutableLiveData
import app.booking.refund.RefundableBooking
import seatselection.di.SeatSelectionComponent
import ticketform.AdditionalServicesForm
import ticketform.AdditionalTicketForm
import ticketform.AnimalTransferOption
import ticketform.PassengerDataOption
import ticketform.TicketForm
import app.fragment.BaseViewModel
import app.refund.navigation.RefundScreen
import app.refund.navigation.RefundScreenController
import app.option.Option
import app.booking.orderdetails.TicketStatusCardUiState
import app.booking.orderdetails.TicketStatusKind
import refund.OptionType
import refund.RecordStatus
import refund.RefundCategory
import refund.RefundData
import refund.RefundTicketInfo
import velvezo.FormType
import resources.ResourceProvider
import app.drarevan.result.OpenedTicketState
import app.ids.R
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.mainflow.common.view.MainFlowRouter
import app.refund.RefundOptions
import text.StringResource
import text.UiText
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class RefundPresenter(
    private val router: MainFlowRouter,
    private val refundRouter: RefundScreenController,
    private val interactor: RefundableBooking,
    private val refundAnalytics: RefundAnalytics,
    private val refundComponent: SeatSelectionComponent,
    private val resourceProvider: ResourceProvider,
    private val refreshOrder: () -> Unit,
) : BaseViewModel() {
    /**
     * Latest refund record pushed to observers. It starts as null, is reset to null when fetching
     * records fails, and is left unchanged when a fetch returns nothing.
     */
    val ticketData: MutableLiveData<RefundTicketInfo> = MutableLiveData(null)
    val refundState: MutableLiveData<RefundOptions> = MutableLiveData(RefundOptions())
    /**
     * Last category opened from a screen or form result. Only non-null values are ever written, so
     * a result without a category keeps the previous value.
     */
    private val _openedTicket = MutableLiveData<RefundCategory>(null)

    /**
     * Void availability from the most recent RefundData emission. It stays false until the first
     * emission arrives and decides which screen submitRefund opens.
     */
    private var refundEnabled: Boolean = false
    val userEmail: String
        get() = interactor.profile?.email.orEmpty()

    /**
     * Built once at construction, so the email is captured at that moment; the userEmail getter
     * re-reads the profile each time. Each event sends a copy with its own flags set.
     */
    private val viewState = RefundAnalyticsUserParams(
        accountId = interactor.bookingNumber,
        email = userEmail,
    )

    /**
     * The subscription starts as soon as the presenter is created, before any caller invokes a
     * public method.
     */
    init {
        observeRefundData()
    }

    fun startRefundRequest() {
        // The exchange screen is opened regardless of refundEnabled, and analytics always marks
        // this event as an exchange.
        refundAnalytics.sendOrderRefundOpenEvent(viewState.copy(isExchange = true))
        add(
            refundRouter.awaitScreenResult(RefundScreen.ExchangeScreen)
                .subscribe(::processRefundResult)
        )
    }

    fun submitRefund() {
        // The void flag in analytics matches the screen choice. For example, refundEnabled true
        // opens ServiceScreen with isVoid true, and false opens RefundRequestScreen with isVoid
        // false.
        refundAnalytics.sendOrderRefundOpenEvent(viewState.copy(isVoid = refundEnabled))
        val screen = if (refundEnabled) RefundScreen.ServiceScreen else RefundScreen.RefundRequestScreen
        add(
            refundRouter.awaitScreenResult(screen)
                .subscribe(::processRefundResult)
        )
    }

    private fun processRefundResult(refund: OpenedTicketState) {
        setOpenedTicket(refund.openedTicket)
        // Unlike mapRefundOption, the order is refreshed only when the screen result asks for it.
        if (refund.isNeedRefreshOrder) {
            refreshOrder()
        }
    }

    private fun setOpenedTicket(openedTicket: RefundCategory?) {
        openedTicket?.let {
            _openedTicket.setValue(it)
        }
    }

    private fun handleRefundTicketStatus(refundData: RefundData) {
        // Void availability is stored even when the booking is not refundable.
        refundEnabled = refundData.voidAvailability.isAvailable
        // Non-refundable bookings get default options and skip fetching refund records. Every
        // refundable emission starts one more fetch.
        if (interactor.isRefundable) {
            refundState.setValue(refundData.toRefundState())
            loadRefundInfo()
        } else {
            refundState.setValue(RefundOptions.createDefault())
        }
    }

    /**
     * The breakdown is loaded on the IO scheduler and handled on the main thread, where the
     * LiveData setValue calls in the handler run.
     */
    private fun observeRefundData() {
        add(
            interactor.priceBreakdown
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::handleRefundTicketStatus)
        )
    }

    /**
     * Maps one RefundData into the three availability flags shown by the options state.
     */
    private fun RefundData.toRefundState(): RefundOptions = RefundOptions(
        isRefundAvailable = isRefundAvailable(),
        isExchangeAvailable = isExchangeAvailable(),
        otherOptionsAvailable = otherOptionsAvailability.hasAvailableTypes(),
    )

    private fun loadRefundInfo() {
        add(
            refundComponent.getTicketRepository().fetchRefunds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::handleRefundTickets, ::clearTicketData)
        )
    }

    fun loadRefundOptions() {
        // The analytics event is sent before the guards below. If the order is not a
        // BookingGetResponse, or there is no refund status, the event is still sent but no form
        // opens.
        refundAnalytics.sendOrderAutoRefundEvent(viewState)
        val order = interactor.order as? BookingGetResponse ?: return
        val refundState = interactor.refundStatus ?: return
        // Each available OptionType maps to exactly one FormType. Because the when is exhaustive,
        // a new OptionType will not compile until it is mapped here.
        val transitionData = refundState.otherOptionsAvailability.availableTypes.map {
            when (it) {
                OptionType.PASSENGER_DATA_CORRECTION -> FormType.CORRECTION_FORM
                OptionType.CHILD_TICKET -> FormType.CHILD_TICKET
                OptionType.SPECIAL_SERVICE -> FormType.SPECIAL_SERVICE
                OptionType.ANIMAL_TRANSFER -> FormType.ANIMAL_TRANSFER
            }
        }
        add(
            router
                .openRefundForm(order, transitionData, refundState.voidAvailability.isAvailable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::mapRefundOption)
        )
    }

    /**
     * The exhaustive when turns the completed form's subtype back into a category. After any form
     * result the order is always refreshed.
     */
    private fun mapRefundOption(form: TicketForm) {
        val openedTicket = when (form) {
            is AnimalTransferOption -> RefundCategory.ANIMAL_TRANSFER
            is AdditionalTicketForm -> RefundCategory.CHILD_TICKET
            is PassengerDataOption -> RefundCategory.PASSENGER_DATA_CORRECTION
            is AdditionalServicesForm -> RefundCategory.SPECIAL_SERVICE
        }
        setOpenedTicket(openedTicket)
        refreshOrder()
    }

    private fun clearTicketData(it: Throwable?) {
        ticketData.setValue(null)
    }

    /**
     * Each record is set in list order, so active observers receive them one by one and the stored
     * value ends up as the last record. An empty or absent list leaves ticketData as it was.
     */
    private fun handleRefundTickets(option: Option<List<RefundTicketInfo>>) {
        option.value?.let {
            if (it.isNotEmpty()) {
                it.forEach(::setTicketData)
            }
        }
    }

    private fun setTicketData(ticketData: RefundTicketInfo?) {
        ticketData?.let {
            this.ticketData.setValue(it)
        }
    }

    // Auto refund of a refund record that is not completed yet
    private fun isRefundPending(ticketData: RefundTicketInfo): Boolean =
        ticketData.status != RecordStatus.COMPLETED &&
            ticketData.category == RefundCategory.REFUND &&
            ticketData.data?.autoRefund == true

    // Completed auto refund whose money has been returned
    private fun isRefundSuccessful(ticketData: RefundTicketInfo): Boolean =
        ticketData.status == RecordStatus.COMPLETED &&
            ticketData.category == RefundCategory.REFUND &&
            ticketData.data?.autoRefund == true &&
            ticketData.data?.money == true

    /**
     * Besides building the card, every call sends an analytics status event. For example, a
     * completed auto refund with money returned gives a Success card with the date message. A
     * completed auto refund whose money is not returned gives a Warning card with the email
     * message.
     */
    fun createRefundItem(ticketData: RefundTicketInfo, email: String): TicketStatusCardUiState {
        // The date is taken from formattedDate's toString form and used in both the card and the
        // analytics text.
        val date = ticketData.formattedDate.toString()

        val titleRes = when (ticketData.category) {
            RefundCategory.EXCHANGE -> R.string.booking_details_service_type_exchange
            RefundCategory.REFUND -> R.string.booking_details_service_type_refund
            RefundCategory.VOID -> R.string.booking_details_service_type_void
            RefundCategory.PASSENGER_DATA_CORRECTION -> R.string.booking_refund_other_options_passenger_data_correction
            RefundCategory.CHILD_TICKET -> R.string.booking_refund_other_options_child_ticket
            RefundCategory.SPECIAL_SERVICE -> R.string.booking_refund_other_options_special_service
            RefundCategory.ANIMAL_TRANSFER -> R.string.booking_refund_other_options_animal_transfer
        }

        val message = buildRefundMessageModel(ticketData, date, email)
        // Only a successful auto refund is marked Success; pending and all other records get
        // Warning.
        val messageStatus = if (isRefundSuccessful(ticketData)) {
            TicketStatusKind.Success
        } else {
            TicketStatusKind.Warning
        }

        updateRefundDialog(
            ticketData,
            isRefundSuccessful(ticketData),
            isRefundPending(ticketData),
            titleRes,
            date,
            email,
        )

        return TicketStatusCardUiState(
            title = UiText.fromResource(titleRes),
            subtitle = message,
            ticketStatusCard = messageStatus,
        )
    }

    /**
     * Success is checked before pending; the status checks make the two mutually exclusive. Any
     * record that is neither, including categories other than REFUND, gets the message that
     * includes the email.
     */
    private fun buildRefundMessageModel(ticketData: RefundTicketInfo, date: String, email: String): UiText {
        val isRefundSuccessful = isRefundSuccessful(ticketData)
        val isRefundPending = isRefundPending(ticketData)
        return when {
            isRefundSuccessful -> {
                UiText.fromResource(
                    R.string.booking_details_service_refund_success_status_message,
                    StringResource.fromString(date),
                )
            }

            isRefundPending -> {
                UiText.fromResource(R.string.refund_info_message_auto_refund_in_progress_title)
            }

            else -> {
                UiText.fromResource(
                    R.string.refund_info_message_auto_refund_title,
                    StringResource.fromString(email),
                )
            }
        }
    }

    /**
     * Uses the same branches and resources as buildRefundMessageModel but resolves them to a plain
     * String through resourceProvider, which is what the analytics call takes.
     */
    private fun buildRefundMessage(
        isRefundSuccess: Boolean,
        date: String,
        isRefundInProgress: Boolean,
        email: String,
    ): String {
        return when {
            isRefundSuccess -> {
                resourceProvider.getString(
                    R.string.booking_details_service_refund_success_status_message,
                    date,
                )
            }

            isRefundInProgress -> {
                resourceProvider.getString(
                    R.string.refund_info_message_auto_refund_in_progress_title,
                )
            }

            else -> {
                resourceProvider.getString(
                    R.string.refund_info_message_auto_refund_title,
                    email,
                )
            }
        }
    }

    private fun updateRefundDialog(
        ticketData: RefundTicketInfo,
        isRefundSuccess: Boolean,
        isRefundInProgress: Boolean,
        title: Int,
        date: String,
        email: String,
    ) {
        // The title resource is resolved here because analytics receives text, not a resource id.
        val text = resourceProvider.getString(title)
        val message = buildRefundMessage(isRefundSuccess, date, isRefundInProgress, email)
        // The record status is sent as its toString form.
        refundAnalytics.showRefundStatus(viewState, text, message, ticketData.status.toString())
    }

    /**
     * Only refreshOrder is supplied at creation; the other constructor parameters are provided by
     * the implementation of this factory.
     */
    interface Factory {
        fun create(refreshOrder: () -> Unit): RefundPresenter
    }
}
