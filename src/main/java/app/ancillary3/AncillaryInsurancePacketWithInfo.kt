/*
 * Pairs the offered insurance packets with InsurancePacketsInfo and implements AmountConverter.
 */
package app.ancillary3

data class AncillaryInsurancePacketWithInfo(
    val data: List<AncillaryEntry.InsurancePacket>,
    val info: InsurancePacketsInfo,
) : AmountConverter
