/*
 * Carrier data read by Gson, holding only a private name.
 */
package app.seating.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CarrierInfo : Serializable {
    @SerializedName("name")
    private lateinit var name: String
}
