package ru.zenvinex.api_impl.tools

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.response.ApiResponse
import app.response.DataResponse
import ru.zenvinex.core.error.ApiException
import ru.zenvinex.core.error.ApiResponseException

/**
 * Null data throws ApiResponseException with code -1 and error "data_is_null".
 */
fun <T : DataResponse<*>> checkResponseData(response: T) {
    if (response.data == null) {
        throw ApiResponseException(-1, "data_is_null", null)
    }
}

/**
 * Failure throws the factory's exception for code, error and message, or an ApiResponseException
 * with those same values if the factory returns null.
 */
fun <T : ApiResponse> checkResponseStatus(response: T) {
    if (!response.isSuccess) {
        val exception = ApiException.map(response.code, response.error, response.message)
            ?: response.getDefaultException()
        throw exception
    }
}

/**
 * Checks if response has status fail.
 * Throws the appropriate error if it is
 * */
fun <T : ApiResponse> Observable<T>.handleStatus(): Observable<T> = doOnNext { checkResponseStatus(it) }

fun <T : ApiResponse> T.getDefaultException(): ApiResponseException {
    return ApiResponseException(this.code, this.error, this.message)
}

/**
 * Checks if response has status fail, or response data is null.
 * Throws the appropriate error if it is
 * */
fun <T : DataResponse<*>> Single<T>.handleStatusAndData():  Single<T> =
    this.doOnSuccess {
        // Status is checked first, so a failed response without data surfaces its own error
        // instead of data_is_null.
        checkResponseStatus(it)
        checkResponseData(it)
    }

fun <R : Any, T : DataResponse<R>> Single<T>.mapToData(): Single<R> =
    this.handleStatusAndData().map { it.data!! }

/**
 * Checks if response has status fail.
 * Throws the appropriate error if it is
 * */
fun <T : ApiResponse> Single<T>.handleStatus(): Single<T> =
    this.doOnSuccess { checkResponseStatus(it) }

// content types headers
const val CONTENT_TYPE_JSON = "Content-Type: application/json"
const val JSON_CONTENT_TYPE_WITH_CHARSET = "$CONTENT_TYPE_JSON; charset=utf-8"
const val CONTENT_TYPE_PDF = "Accept: application/pdf"

//cache headers
const val MAX_AGE_0 = "Cache-Control: max-age=0"
