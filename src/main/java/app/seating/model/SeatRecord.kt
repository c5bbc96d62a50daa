/*
 * Record index paired with its SeatingPlan, both filled by Gson from JSON.
 */
package app.seating.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SeatRecord: Serializable {
    @SerializedName("record_index")
    var recordIndex: Int = 0
        private set

    @SerializedName("seats")
    lateinit var seats: SeatingPlan
        private set
}
