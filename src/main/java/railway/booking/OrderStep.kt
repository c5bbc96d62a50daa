/*
 * Enumerates two order flow stages, SECOND_STEP and ORDER.
 */
package railway.booking

enum class OrderStep {
    SECOND_STEP, ORDER
}
