/*
 * Immutable data for the step 2 chooser: the offered types, the GDS airline name and the price
 * text.
 */
package app.payment.views

import ru.zenvinex.core.main.model.PaymentType

data class Step2PaymentTypeChooserState(
    val paymentTypes: List<PaymentType>,
    val gdsAirlineName: String,
    val priceText: String,
)
