/*
 * Wraps a transport code string; blank codes throw IllegalArgumentException at construction.
 */
package rail.routing

class TransportCode(
    val code: String,
) {
    init {
        require(code.isNotBlank()) {
            "Пустой код транспорта"
        }
    }
}
