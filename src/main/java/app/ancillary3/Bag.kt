/*
 * Bag limits: weight is always given, while each dimension and the size sum may be null.
 */
package app.ancillary3

data class Bag(
    val byPlaces: Boolean,
    val height: Int?,
    val kind: String,
    val length: Int?,
    val maxSumSize: Int?,
    val weight: Int,
    val width: Int?,
)
