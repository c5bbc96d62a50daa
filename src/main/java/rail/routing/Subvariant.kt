/*
 * A fare option: fare type, seat total, price, baggage charge and hand luggage; the seat total may
 * be null.
 */
package rail.routing

data class Subvariant(
    val type: FareType,
    val totalSeats: TotalSeats,
    val price: Price2,
    val baggage: Charge,
    val handLuggage: Parcel2,
) {
    enum class FareType {
        SHARED,
        SOFT,
        LUXURY, COMPARTMENT, RESERVED_SEAT, SEDENTARY, BAGGAGE
    }

    @JvmInline
    value class TotalSeats(val value: Int?)
}
