/*
 * Holds the payment types, airline name and price text a payment chooser shows.
 */
package payment.chooser

import ru.zenvinex.core.main.model.PaymentType

data class PaymentTypeChooserData(
    val paymentTypes: List<PaymentType>,
    val gdsAirlineName: String,
    val priceText: String,
)
