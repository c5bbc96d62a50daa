/*
 * The two booking destinations that SearchDestinationResolver chooses between.
 */
package app.hotel.link

sealed class DestinationKind {
    object BookingCom : DestinationKind()
    object Ostrovok : DestinationKind()
}
