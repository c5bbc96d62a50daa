/*
 * Builds group-level errors for one traveller. When the group reports that traveller as a
 * duplicate, DOC_NUMBER maps to a single SameDocuments rule; otherwise the result is an empty map.
 */
package app.passengers.form

import app.document.validation.PassengerRule
import app.passenger2.PassengerField
import app.travel3.TravelerGroup
import app.travel3.TravellerInput
import app.travel3.isDuplicate

/**
 * @param traveller путешественник для которого создают ошибки
 * @param travelGroup все путешественники
 */
internal fun createDocumentNumberErrors(
    traveller: TravellerInput,
    travelGroup: TravelerGroup,
): Map<PassengerField, List<PassengerRule.SameDocuments>> {
    return if (travelGroup.isDuplicate(traveller)) {
        mapOf(
            Pair(PassengerField.DOC_NUMBER, listOf(PassengerRule.SameDocuments))
        )
    } else {
        emptyMap()
    }
}
