/*
 * Reports whether another traveller in the group has the same document type and document number.
 */
package app.travel3

@Suppress("ReturnCount")
fun TravelerGroup.isDuplicate(travellerInput: TravellerInput): Boolean {
    // A blank number never counts, so unfilled forms do not flag one another.
    if (travellerInput.documentNumber.isBlank()) {
        return false
    }

    return any {
        it.index != travellerInput.index &&
            it.documentType == travellerInput.documentType &&
            it.documentNumber == travellerInput.documentNumber
    }
}
