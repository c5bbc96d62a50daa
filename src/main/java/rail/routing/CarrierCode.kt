/*
 * Wraps a carrier code and throws IllegalStateException at construction if it is blank.
 */
package rail.routing

/**
 * Код перевозчика.
 */
data class CarrierCode(val value: String) {
    init {
        check(value.isNotBlank()) { "Пустой код перевозчика" }
    }
}
