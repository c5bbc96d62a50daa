package app.ancillary3

/**
 * An ancillary's entries together with the one info value that covers them all
 * (AncillaryBaggageWithInfo, AncillaryInsurancePacketWithInfo, AncillaryOnlineRegistrationWithInfo).
 */
interface AmountConverter
