package cyrovia

import java.io.Serializable

@JvmInline
value class ProductSubgroup(val value: String) : Serializable
