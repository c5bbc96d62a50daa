package ru.zenvinex.api_impl.account.model.passengers

import ru.zenvinex.api.account.model.account_get.Passenger
import ru.zenvinex.core.main.utils.nullIfBlank

/**
 * account/passengers/update.json: the whole notebook as it is to be stored.
 */
data class PassengersUpdateRequest(
    val authToken: String,
    val passengers: List<Passenger>,
)

/**
 * Blank text fields go out as absent rather than empty.
 */
fun List<Passenger>.prepareForRequest(): List<Passenger> = map {
    it.copy(
        id = it.id.nullIfBlank(),
        firstName = it.firstName.nullIfBlank(),
        middleName = it.middleName.nullIfBlank(),
        lastName = it.lastName.nullIfBlank(),
        gender = it.gender.nullIfBlank(),
        birthday = it.birthday.nullIfBlank(),
        country = it.country.nullIfBlank(),
        documentType = it.documentType.nullIfBlank(),
        passportNumber = it.passportNumber.nullIfBlank(),
        passportDateOfExpire = it.passportDateOfExpire.nullIfBlank(),
    )
}
