package app.booking.payment

import payment2.PaymentMethod
import payment2.ProcessorType
import ru.zenvinex.core.main.model.PaymentType

/**
 * The payment type that the payment chooser shows for a processor type and its method: GDS is paid
 * at the airline whatever the method; acquiring splits by method into card, SBP and Sofort.
 */
fun toPaymentType(type: ProcessorType, method: PaymentMethod): PaymentType = when (type) {
    ProcessorType.GDS -> PaymentType.GDS
    ProcessorType.ACQUIRING -> when (method) {
        PaymentMethod.SbpMethod -> PaymentType.ACQUIRING_SBP
        PaymentMethod.SofortMethod -> PaymentType.SOFORT
        PaymentMethod.CardMethod, is PaymentMethod.NoopMethod -> PaymentType.ACQUIRING
    }
}

/** [toPaymentType] with the method first, as the chooser's list of methods calls it. */
fun toPaymentType(method: PaymentMethod, type: ProcessorType): PaymentType = toPaymentType(type, method)
