/*
 * Maps each DestinationKind to its classifier string; the when has no else, so a new subclass
 * needs a branch.
 */
package app.hotel.link

fun DestinationKind.classifierOf(): String {
    return when (this) {
        is DestinationKind.Ostrovok -> OSTROVOK_DESTINATION_CLASSIFIER
        is DestinationKind.BookingCom -> BOOKING_COM_DESTINATION_CLASSIFIER
    }
}

private const val OSTROVOK_DESTINATION_CLASSIFIER = "ostrovok_ru"
private const val BOOKING_COM_DESTINATION_CLASSIFIER = "booking_com"
