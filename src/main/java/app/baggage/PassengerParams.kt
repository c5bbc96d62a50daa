package app.baggage

import ru.zenvinex.api.account.model.account_get.Passenger

/**
 * The analytics parameters of a saved passenger: gender, citizenship and document type, without
 * names or document numbers. A missing field is sent as null.
 */
fun passengerParams(passenger: Passenger): Map<String, Any?> = mapOf(
    "gender" to passenger.gender,
    "citizenship" to passenger.country,
    "document_type" to passenger.documentType,
)
