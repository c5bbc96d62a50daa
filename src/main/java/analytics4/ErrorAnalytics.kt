/*
 * Records an error's status and message, with putError taking both from a Throwable.
 */
package analytics4

import app.params.ParamsBase

fun ParamsBase.putErrorDetails(
    errorStatus: String?,
    errorMessage: String?
) {
    put(
        "error_status",
        errorStatus
    )
    put(
        "error_message",
        errorMessage
    )
}

internal fun ParamsBase.putError(error: Throwable) {
    putErrorDetails(
        errorStatus = error::class.java.name,
        errorMessage = error.message
    )
}
