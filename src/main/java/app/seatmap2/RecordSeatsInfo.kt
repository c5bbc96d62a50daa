/*
 * Seat data for one record: the tariff groups under the seats key and the cars on offer. Each
 * CarInfo also carries its own record_index.
 */
package app.seatmap2

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import fare.groups.TariffGroups

class RecordSeatsInfo (
    @SerializedName("record_index") private val recordIndex: Int,
    @SerializedName("seats") private val seats: TariffGroups,
    @SerializedName("cars") private val cars: List<CarInfo>
): Serializable
