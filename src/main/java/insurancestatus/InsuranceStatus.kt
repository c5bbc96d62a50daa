package insurancestatus

/**
 * What the booking's insurance choice comes to for the payment agreement text, as
 * InsuranceStatusResolver works it out from the selected insurances, the offered packets and
 * whether the trip has railway tickets.
 */
sealed interface InsuranceStatus {
    /** A railway trip with an insurance selected. */
    data object RailwayInsuranceSelected : InsuranceStatus

    /** A railway trip with no insurance selected. */
    data object RailwayNoInsurance : InsuranceStatus

    /** Insurance selected, with neither a supported tariff nor packets on offer. */
    data object Available : InsuranceStatus

    /** Nothing selected and no packets on offer. */
    data object NotAvailable : InsuranceStatus

    /** A supported tariff is selected or packets are on offer: the status is not told here. */
    data object Unknown : InsuranceStatus
}
