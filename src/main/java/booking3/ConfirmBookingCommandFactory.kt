/*
 * Builds a ConfirmBookingCommand from the checkout holders. It checks the booking status first,
 * then reads payment, promocode, VIP status and insurances in that order. Any failure is wrapped
 * in a kotlin Result instead of being thrown.
 */
package booking3

import app.booking.state.Booking
import app.checkout.ExtraServicesHolder
import app.checkout.InsuranceHolder
import app.checkout.PassengerHolder
import app.checkout.PromocodeHolder
import payment.PaymentRepository
import vip.VipStatus

/**
 * Фабрика собирает все необходимые данные для запроса о подтверждении оплаты по бронированию билета.
 */
class ConfirmBookingCommandFactory(
    private val bookingRepo: ExtraServicesHolder,
    private val paymentRepo: PaymentRepository,
    private val promocodeRepo: PromocodeHolder,
    private val vipProductRepo: PassengerHolder,
    private val insurancesRepo: InsuranceHolder
) {

    /** The command to pay with [usedBonusAmount] bonuses, as the payment step asks for it. */
    fun create(usedBonusAmount: Long): Result<ConfirmBookingCommand> = buildCommand(usedBonusAmount)

    /**
     * runCatching turns the failed status check and the missing-payment error into Result.failure,
     * so callers of create get no exception.
     */
    fun buildCommand(usedBonusAmount: Long): Result<ConfirmBookingCommand> = runCatching {
        val holder = bookingRepo.getExtras()
        // When getExtras returns null the status is null, which is not in the list, so the check
        // fails as well.
        holder?.bookingStatus.let { status ->
            check(status in listOf(
                Booking.BookingStatus.SEATS_RESERVED,
                Booking.BookingStatus.BOOKED
            )) { "Некорректный статус $status для оплаты билета" }
        }
        val payment = paymentRepo.getPaymentSelection()
            ?: error("Модель оплаты не создана")

        val promocode = promocodeRepo.getPromocode()

        val passengerHolder = vipProductRepo.getPassengers()
        // Only an Eligible status carries isVip; any other status counts as no VIP.
        val vipIds = if (passengerHolder is VipStatus.Eligible){
            passengerHolder.isVip
        }else false

        val insurances = insurancesRepo.getInsurances()
        // A null holder or null items give an empty list, and unselected items are dropped.
        val selectedInsurance = insurances?.items?.filter{it.isSelected} ?: emptyList()

        ConfirmBookingCommand(
            payment = payment,
            promocode = promocode,
            isVipSelected = vipIds,
            insurances = selectedInsurance,
            usedBonusAmount = usedBonusAmount
        )
    }
}
