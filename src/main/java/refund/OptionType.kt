/*
 * Enumerates the other cancellation options besides refund, exchange and void.
 */
package refund

enum class OptionType {
    PASSENGER_DATA_CORRECTION,
    CHILD_TICKET,
    SPECIAL_SERVICE,
    ANIMAL_TRANSFER,
}
