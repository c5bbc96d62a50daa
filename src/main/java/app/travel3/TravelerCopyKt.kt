/*
 * Copies a traveller's entered data field by field onto another traveller.
 */
package app.travel3

fun copyTraveler(target: TravellerInput, other: TravellerInput) {
    copyFields(
        target,
        other
    )
}

/**
 * index and declaredPassengerAge are not copied, so the target keeps its slot and age group, and
 * TravelerGroup.updateTraveler accepts the result.
 */
private fun copyFields(target: TravellerInput, other: TravellerInput) {
    target.id = other.id
    target.documentType = other.documentType
    target.documentNumber = other.documentNumber
    target.expirationDate = other.expirationDate
    target.isExpirationDateDisabled = other.isExpirationDateDisabled
    target.documentCountry = other.documentCountry
    target.firstName = other.firstName
    target.hasMiddleName = other.hasMiddleName
    target.middleName = other.middleName
    target.lastName = other.lastName
    target.gender = other.gender
    target.birthdate = other.birthdate
    target.emailAddress = other.emailAddress
    target.phoneNumber = other.phoneNumber
    target.mileCards = other.mileCards
}
