/*
 * Picks the booking token and the seat flag, returning a failure instead of throwing.
 */
package booking.token

import app.checkout.ExtraServicesHolder
import search.params.SearchVariant
import search.params.TokenSearchVariant

/**
 * Получает информацию для запроса Booking
 */
internal class BookingParamsResolver(
    private val bookingRepo: ExtraServicesHolder,
    private val initializationParams: SearchVariant
) {
    fun resolve() : Result<BookingTokenRequest> {
        return try {
            // A token stored in extras wins. Otherwise only a TokenSearchVariant supplies one, and
            // any other variant throws, which the catch turns into a failure.
            val bookingResult = bookingRepo.extras?.bookingToken?.value ?: kotlin.run {
                when (initializationParams) {
                    is TokenSearchVariant -> initializationParams.token
                    else -> error("Невозможно загрузить бронирование: токен отсутствует")
                }
            }
            // Any variant other than TokenSearchVariant gives false.
            Result.success(BookingTokenRequest(bookingResult,  (initializationParams as? TokenSearchVariant)?.assumePreReservingSeatsStatus ?: false))
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }
}
