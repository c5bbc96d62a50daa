/*
 * Holds an optional seat-map string; toString prints a placeholder instead of it.
 */
package app.carriage

@JvmInline
value class StoreySeatMap(val map: String?) {

    override fun toString(): String {
        val result = if (map == null) "null" else "<svg>...</svg>"
        return "CarriageStoreySeatMap(map=$result)"
    }
}
