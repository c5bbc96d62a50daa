/*
 * Gson model of one available group entry; if the reply lacks flow_type or subgroups, those
 * lateinit fields stay uninitialized.
 */
package cyrovia.api

import cyrovia.ProductGroup
import cyrovia.ProductSubgroup
import com.google.gson.annotations.SerializedName

internal class AvailableGroupJson {
    @SerializedName("group")
    var group: ProductGroup? = null

    @SerializedName("flow_type")
    private lateinit var flowType: String

    @SerializedName("subgroups")
    private lateinit var subgroups: MutableList<ProductSubgroup>
}
