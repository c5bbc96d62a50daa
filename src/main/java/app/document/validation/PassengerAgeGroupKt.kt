/*
 * Maps a birth date to an age group as of toDate, using the avia or railway rules chosen by the
 * validation type. The when has no else, so a new validation type stops compilation here.
 */
package app.document.validation

import passenger.ValidationType as PassengerValidationType
import travel.AgeGroup
import travel.toAviaAgeGroup
import travel.toRzdAgeGroup
import java.util.Date

fun Date.resolveAgeGroup(
    toDate: Date,
    passengerValidationType: PassengerValidationType,
): AgeGroup {
    return when (passengerValidationType) {
        PassengerValidationType.AVIA    -> toAviaAgeGroup(toDate)
        PassengerValidationType.RAILWAY -> toRzdAgeGroup(toDate)
    }
}
