/*
 * Updates the stored payment selection, either its device or its method, and saves it back; each
 * operation returns a Result and logs any failure, including an absent selection.
 */
package app.booking.load

import app.logging.ExceptionLogger
import payment.PaymentRepository
import payment2.PaymentMethod
import payment2.PaymentOption

/**
 * Команда, которая устанавливает платежное устройство или способ оплаты.
 */
class PaymentMethodCommand internal constructor(
    private val paymentRepo: PaymentRepository,
    private val errorLogger: ExceptionLogger
) {

    fun registerDevice(device: PaymentOption) = runCatching {
        val selection = paymentRepo.paymentSelection
            ?: error("Модель оплаты не создана".toString())

        selection.selectPaymentDevice(device)

        paymentRepo.save(selection)
    }
        .onFailure(errorLogger::recordException)

    fun setPaymentMethod(paymentMethod: PaymentMethod) = runCatching {
        val selection = paymentRepo.paymentSelection
            ?: error("Модель оплаты не создана".toString())

        // Keeps the currently selected payment type and changes only the method paired with it.
        selection.select(selection.selectedPaymentType, paymentMethod)

        paymentRepo.save(selection)
    }
        .onFailure(errorLogger::recordException)
}
