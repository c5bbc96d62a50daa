package cyrovia

import app.ancillary3.AncProductSubgroup
import java.io.Serializable

@JvmInline
value class ProductSubgroup(val value: String) : Serializable {
    companion object {
        /** The raw subgroup of an ancillary, as the offers carry it. */
        fun normalizeProductSubgroup(subgroup: AncProductSubgroup): String = subgroup.type

        fun normalizeProductSubgroup(subgroup: String): String = subgroup
    }
}
