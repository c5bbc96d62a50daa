package ru.zenvinex.api.booking.model.searchfare

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One fare variant of a segment; what the app reads of it is declared here.
 */
class FareVariantJson : Serializable {

    /** The ancillaries that the fare includes. */
    @SerializedName("required_cyrovia")
    val requiredCyrovia: RequiredCyrovia? = null

    /** The ancillaries a fare includes: its meals, by position. */
    class RequiredCyrovia(
        @SerializedName("meals") val meals: List<IncludedMeal>? = null,
    ) : Serializable

    /** A meal that the fare includes, on one segment of one record. */
    class IncludedMeal(
        @SerializedName("record_index") val recordIndex: Int? = null,
        @SerializedName("segment_index") val segmentIndex: Int? = null,
    ) : Serializable
}
