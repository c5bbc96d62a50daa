/*
 * Price read by Gson: total and markup are Long and stay 0 if absent, and currency is a lateinit
 * string.
 */
package app.seating.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Price2: Serializable {
    @SerializedName("total")
    var total: Long = 0L
        private set

    @SerializedName("markup")
    var markup: Long = 0L
        private set

    @SerializedName("currency")
    lateinit var currency: String
        private set
}
