/*
 * Turns a failed ApiResponse into a thrown exception: the ApiException that ApiException.map
 * returns for the response's code, error and message, or else an ApiResponseException built from
 * the same fields.
 */
package app.cart2

import app.response.ApiResponse
import ru.zenvinex.core.error.ApiException
import ru.zenvinex.core.error.ApiResponseException

fun checkResponse(response: ApiResponse) {
    throwIfError(response)
}

private fun <T : ApiResponse> throwIfError(response: T) {
    if (!response.isSuccess) {
        val apiException = ApiException.map(
            code = response.code,
            errorMessage = response.error,
            errorDesc = response.message
        )
        // If map returns null, the fallback still throws, so an unsuccessful response never makes
        // checkResponse return normally.
        throw apiException ?: toApiResponseException(response)
    }
}

private fun <T : ApiResponse> toApiResponseException(response: T): ApiResponseException {
    return ApiResponseException(
        id = response.code,
        key = response.error,
        message = response.message
    )
}
