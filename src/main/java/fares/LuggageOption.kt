/*
 * Luggage as a piece count with optional per-piece weight, or the NoLuggage or OtherLuggage
 * singleton.
 */
package fares

sealed interface LuggageOption : TariffOption {
    class PieceLuggage(val placeCount: Int, val weightForPlace: Int?) : LuggageOption
    object NoLuggage : LuggageOption
    object OtherLuggage : LuggageOption
}
