package app.booking.orderitems

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.fragment.BaseViewModel
import app.order.domain.BookingRepository
import app.order.domain.OrderPaymentDetailsStore
import app.payment2.PaymentDetails
import booking.mapper.BonusPriceMapper
import booking.mapper.OrderItemsMapper
import currency.CurrencyTool
import cyrovia.flow.CyroviaLoader
import errors.ErrorDialogInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import issuing.paymentdetails.BonusesUiState
import issuing.paymentdetails.OrderPaymentDetailsState
import payment.DialogHost
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.core.main.model.Price
import text.UiText

/**
 * The payment details card of the order screen: the order's total and, expanded, the rows of its
 * tickets and services, its promo code and its bonuses, from the payment details that the order
 * screen stores for the open order. Shown for a completed or canceled order only. Built by the
 * order component.
 */
class OrderItemsProvider(
    private val bookingRepository: BookingRepository,
    private val paymentDetailsStore: OrderPaymentDetailsStore,
    private val dialogHost: DialogHost,
    private val currencyTool: CurrencyTool,
    private val orderItemsMapper: OrderItemsMapper,
    private val bonusPriceMapper: BonusPriceMapper,
    private val cyroviaLoader: CyroviaLoader,
) : BaseViewModel() {

    private val state = MutableLiveData<OrderPaymentDetailsState?>()
    val paymentDetailsLiveData: LiveData<OrderPaymentDetailsState?> = state

    private var isCompleted = false
    private var isExpanded = false
    private var order: BaseTicketResponse? = null
    private var details: PaymentDetails? = null

    init {
        add(
            Observable.combineLatest(bookingRepository.observeBooking(), paymentDetailsStore.getPaymentDetailsUpdates()) { booking, paymentDetails ->
                booking to paymentDetails
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (booking, paymentDetails) ->
                    order = booking
                    details = paymentDetails
                    render()
                }, { error ->
                    dialogHost.showDialog(ErrorDialogInfo(title = null, message = error.message.orEmpty()))
                })
        )
    }

    /** Whether the order is completed or canceled: only then the card is shown. */
    fun setIsCompleted(completed: Boolean) {
        isCompleted = completed
        render()
    }

    /** The card's total row: shows or hides the rows below it. */
    fun toggleExpanded() {
        isExpanded = !isExpanded
        render()
    }

    private fun render() {
        val order = order
        val details = details
        if (order == null || details == null) {
            state.value = null
            return
        }
        val bonuses = bonusPriceMapper.mapBonuses(order, details)
        val ancillaries = cyroviaLoader.ancillaryData
        state.value = OrderPaymentDetailsState(
            isVisible = isCompleted,
            isExpanded = isExpanded,
            totalPrice = currencyTool.format(details.totalPrice),
            items = ancillaries?.let { orderItemsMapper.buildOrderItems(order, details, it) }.orEmpty(),
            promoCode = details.promocodeAmount.takeIf { it > 0 }?.let {
                UiText.from("-" + currencyTool.format(Price(it, details.currency)))
            },
            bonuses = BonusesUiState(
                usedBonuses = bonuses.usedPrice,
                welcomeBonuses = bonuses.welcomePrice,
                ticketBonuses = bonuses.earnedPrice,
            ),
        )
    }
}
