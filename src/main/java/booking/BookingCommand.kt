/*
 * Holds the search variant id, localization options and children ages for a booking.
 */
package booking

import search.params.LocalizationOptions

class BookingCommand(
    val searchVariantId: String,
    val localizationOptions: LocalizationOptions,
    val childrenAges: List<Int>
)
