package fares

/**
 * One condition of a fare (baggage, hand baggage, refund, exchange, seat choice, transfer, extra seats).
 */
sealed interface TariffOption
