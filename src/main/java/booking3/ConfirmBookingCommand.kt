/*
 * Holds what confirming a booking needs: the payment selection, an optional promocode, the VIP
 * flag, the selected insurances and the bonus amount spent.
 */
package booking3

import app.promocode.PromocodeDetails
import insurance2.InsuranceAgreement
import payment2.PaymentSelection

class ConfirmBookingCommand(
    val payment: PaymentSelection,
    val promocode: PromocodeDetails?,
    val isVipSelected: Boolean,
    val insurances: List<InsuranceAgreement.InsuranceItem>,
    val usedBonusAmount: Long
)
