package paymentmapping

import app.booking.payment.toPaymentType
import payment2.PaymentMethod
import payment2.PaymentSelection
import ru.zenvinex.core.main.model.PaymentType

/**
 * The method of the selection that the chooser's payment type stands for (the first one, in the
 * selection's order of types and methods), or null when the selection offers none.
 */
fun findPaymentMethod(paymentType: PaymentType, selection: PaymentSelection): PaymentMethod? =
    selection.availablePaymentTypes.firstNotNullOfOrNull { type ->
        selection.paymentMethodsFor(type).firstOrNull { toPaymentType(type, it) == paymentType }
    }
