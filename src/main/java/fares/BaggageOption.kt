/*
 * Baggage as a piece count with optional per-piece weight, or none.
 */
package fares

sealed interface BaggageOption : TariffOption {
    class PieceBaggage(val placeCount: Int, val weightForPlace: Int?) : BaggageOption
    object NoBaggage : BaggageOption
}
