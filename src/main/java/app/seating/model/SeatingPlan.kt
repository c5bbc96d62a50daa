/*
 * Seating plan read by Gson: preferred tariff groups, applied seat assignments and car info. All
 * three are lateinit and throw if read when absent from the JSON.
 */
package app.seating.model

import app.seatmap2.CarInfo
import com.google.gson.annotations.SerializedName
import fare.groups.TariffGroups
import java.io.Serializable

class SeatingPlan: Serializable {
    @SerializedName("preferred_seating")
    lateinit var preferredSeating: TariffGroups
        private set

    @SerializedName("applied_seating")
    lateinit var appliedSeating: List<SeatAssignment>
        private set

    @SerializedName("cars")
    lateinit var cars: List<CarInfo>
        private set
}
