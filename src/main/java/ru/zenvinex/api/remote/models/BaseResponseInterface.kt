package ru.zenvinex.api.remote.models

/**
 * A response that carries its own status: the status string ("success" on success), the error's
 * reason and code, and whether the request succeeded.
 */
interface BaseResponseInterface {
    var responseStatus: String?
    val errorReason: String?
    val errorCode: Int?
    fun isSuccess(): Boolean
}
