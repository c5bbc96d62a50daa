package ru.zenvinex.api_impl.account.model.passengers

/**
 * account/passengers/all.json.
 */
data class PassengersAllRequest(
    val authToken: String,
)
