/*
 * Returns MissingIssuingCountryCheck when ISSUING_COUNTRY is required and the origin is null.
 * Otherwise it returns null, including for an empty or blank origin.
 */
package app.document.validation

import passenger.Passenger2

fun findDocumentOriginError(
    documentOrigin: String?,
    requiredParams: Collection<Passenger2.PassengerField>,
): DocumentOriginCheck? {
    if (Passenger2.PassengerField.ISSUING_COUNTRY !in requiredParams) {
        return null
    }

    val checks = listOf(
        DocumentOriginCheck.MissingIssuingCountryCheck,
    )

    for (check in checks) {
        if (check.isIssuingCountryMissing(documentOrigin)) {
            return check
        }
    }

    return null
}
