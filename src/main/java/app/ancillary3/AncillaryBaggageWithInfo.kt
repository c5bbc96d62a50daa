/*
 * Pairs the offered baggage entries with their shared BaggagesInfo and implements AmountConverter.
 */
package app.ancillary3

data class AncillaryBaggageWithInfo(
    val data: List<AncillaryEntry.Baggage>,
    val info: BaggagesInfo,
) : AmountConverter
