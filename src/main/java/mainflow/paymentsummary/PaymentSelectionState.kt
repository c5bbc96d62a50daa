package mainflow.paymentsummary

import app.payment.model.PaymentMethod
import payment2.PaymentSelection
import payment2.PaymentStatus
import payment2.ProcessorType
import payment2.PaymentMethod as SelectedMethod

/**
 * The open booking's payment as the payment summary reads it.
 */
internal val PaymentSelection.status: PaymentStatus
    get() = paymentStatus

/**
 * A payment through the carrier's system (GDS) and the bank-page methods (SBP, Sofort) go without
 * the card form; a card method through acquiring picks a card first; no usable method is not
 * selected.
 */
internal val PaymentSelection.selectedMethod: PaymentMethod
    get() = when {
        selectedPaymentType == ProcessorType.GDS -> PaymentMethod.Direct
        else -> when (selectedPaymentMethod) {
            SelectedMethod.CardMethod -> PaymentMethod.Card
            SelectedMethod.SbpMethod, SelectedMethod.SofortMethod -> PaymentMethod.Direct
            is SelectedMethod.NoopMethod -> PaymentMethod.NotSelected
        }
    }

/**
 * Every method the booking may be paid with, over all its payment types.
 */
internal val PaymentSelection.paymentMethods: List<SelectedMethod>
    get() = availablePaymentTypes.flatMap { paymentMethodsFor(it) }
