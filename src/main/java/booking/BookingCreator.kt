/*
 * Builds a BookingCommand from the search parameters and wraps any failure in a Result instead of
 * throwing. It fails with IllegalStateException if the holder already has extras or if the
 * parameters are not a ChildrenSearchVariant.
 */
package booking

import app.checkout.ExtraServicesHolder
import search.params.ChildrenSearchVariant
import search.params.SearchVariant

class BookingCreator(
    private val initializationParams: SearchVariant,
    private val bookingRepo: ExtraServicesHolder
) {

    fun createBooking(): Result<BookingCommand> = runCatching {
        val existingBooking = bookingRepo.extras
        check(existingBooking == null) {
            "Невозможно повторно создать бронирование"
        }

        // The smart cast after this check makes childrenAges readable below.
        check(initializationParams is ChildrenSearchVariant) {
            "Нет параметров для создания букинга"
        }

        BookingCommand(
            searchVariantId = initializationParams.searchVariantId,
            localizationOptions = initializationParams.localizationOptions,
            childrenAges = initializationParams.childrenAges,
        )
    }
}
