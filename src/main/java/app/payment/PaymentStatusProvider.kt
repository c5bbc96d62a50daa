/*
 * Suspending source of a PaymentStatus, or a BookingException on failure.
 */
package app.payment

import result.Result
import ru.zenvinex.booking.domain.BookingException

internal abstract class PaymentStatusProvider {

    abstract suspend fun fetchPaymentStatus(): Result<BookingException, PaymentStatus>
}
