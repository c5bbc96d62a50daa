package ru.zenvinex.pricemap.domain

/**
 * A failed price map request: NETWORK_ERROR when the answer came without a body, REQUEST_ERROR
 * when the server refused the request. The throwable tells the details.
 */
class PriceMapException(
    val type: ErrorType,
    throwable: Throwable,
) : Exception(throwable.message, throwable) {

    enum class ErrorType {
        NETWORK_ERROR,
        REQUEST_ERROR,
    }
}
