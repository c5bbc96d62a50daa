/*
 * Pairs the online registration entries with their info and implements AmountConverter.
 */
package app.ancillary3

data class AncillaryOnlineRegistrationWithInfo(
    val data: List<AncillaryEntry.OnlineRegistration>,
    val info: AncillaryOnlineRegistrationInfo,
) : AmountConverter
