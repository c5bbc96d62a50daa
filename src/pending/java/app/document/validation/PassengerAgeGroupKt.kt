package app.document.validation

import passenger.PassengerValidationType
import travel.AgeGroup
import travel.AgeGroups
import java.util.Date

fun resolveAgeGroup(
    birthdate: Date,
    toDate: Date,
    passengerValidationType: PassengerValidationType,
): AgeGroup {
    // This when has no else, so a new PassengerValidationType will not compile until it gets a
    // mapping here.
    return when (passengerValidationType) {
        PassengerValidationType.AVIA    -> AgeGroups.toAviaAgeGroup(birthdate, toDate)
        PassengerValidationType.RAILWAY -> AgeGroups.toRzdAgeGroup(birthdate, toDate)
    }
}
