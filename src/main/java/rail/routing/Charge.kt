/*
 * Sealed charge variants: two singletons and three integer payloads, by weight, by count, or both.
 */
package rail.routing

sealed interface Charge {

    object ZeroCharge : Charge

    object NoLimit : Charge

    data class ByWeight(val weight: Int) : Charge

    data class ByCount(val units: Int) : Charge

    data class ByWeightAndCount(val weight: Int, val units: Int) : Charge
}
