/*
 * Gson-mapped base for API replies; success depends only on the status string.
 */
package app.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and absent JSON fields keep
 * these defaults.
 */
open class ApiResponse(
    @SerializedName("status")
    val status: String = "",

    @SerializedName("code")
    val code: Int? = null,

    @SerializedName("error")
    val error: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("reason")
    val reason: String? = null
) {
    val isSuccess: Boolean get() = status.isSuccessStatus()
}
