/*
 * A phone dialling code and format string, read from JSON by Gson.
 */
package app.reference

import com.google.gson.annotations.SerializedName

class PhoneFormat(
    @SerializedName("code")
    val code: String = "+7",
    @SerializedName("format")
    val format: String = "",
)
