/*
 * Enum with one constant, which Gson reads from JSON "1".
 */
package base.models

import com.google.gson.annotations.SerializedName

enum class PropertyExistsFlag(private val code: Int) {
    @SerializedName("1")
    PROPERTY_EXISTS(1)
}
