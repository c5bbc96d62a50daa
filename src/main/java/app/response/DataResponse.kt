/*
 * Adds an optional, covariant payload read from the "data" key to ApiResponse.
 */
package app.response

import com.google.gson.annotations.SerializedName

open class DataResponse<out D>(
    @SerializedName("data") val data: D? = null
) : ApiResponse()
