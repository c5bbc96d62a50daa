/*
 * Cabin gender values that Gson reads and writes by the lowercase strings shown.
 */
package app.seatmap2

import com.google.gson.annotations.SerializedName

enum class CabinGender {
    @SerializedName("mixed")
    MIXED,
    @SerializedName("male")
    MALE,
    @SerializedName("female")
    FEMALE
}
