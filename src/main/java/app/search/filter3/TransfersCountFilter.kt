/*
 * Wraps an optional transfer count for search; isZero is false for null, and each enum value maps
 * to its number 0–2.
 */
package app.search.filter3

data class TransfersCountFilter(val count: TransferCount?) : SearchFilter {

    val isZero: Boolean
        get() = count == TransferCount.ZERO

    enum class TransferCount {
        ZERO,
        ONE,
        TWO;

        val transferNumber: Int get() {
            return when (this) {
                ZERO -> 0
                ONE -> 1
                TWO -> 2
            }
        }

        companion object
    }
}
