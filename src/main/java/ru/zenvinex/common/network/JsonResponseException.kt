package ru.zenvinex.common.network

/**
 * Carries an [NetworkResponse.Error] that an endpoint answered with, so that the Rx chain can fail
 * with it and a retry or a caller can look at the error's class.
 */
class JsonResponseException(
    val error: NetworkResponse.Error,
) : RuntimeException((error as? NetworkResponse.ErrorResponse)?.message ?: error.javaClass.simpleName)

/** Fails with [error] wrapped in a [JsonResponseException]. */
fun throwError(error: NetworkResponse.Error): Nothing = throw JsonResponseException(error)

/** Fails with this error wrapped in a [JsonResponseException]. */
fun NetworkResponse.Error.throwOnError(): Nothing = throwError(this)
