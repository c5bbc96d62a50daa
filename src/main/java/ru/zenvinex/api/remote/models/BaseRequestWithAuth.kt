package ru.zenvinex.api.remote.models

/**
 * The body of an account call that carries only the signed-in user's token.
 */
open class BaseRequestWithAuth(
    val authToken: String?,
)
