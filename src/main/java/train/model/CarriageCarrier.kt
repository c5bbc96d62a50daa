/*
 * A closed set of carriage carrier kinds, each with a name. TrainImpl checks for Fpk when deciding
 * whether a soft carriage allows the child tariff.
 */
package train.model

sealed class CarriageCarrier(open val name: String) {
    data class Doss(override val name: String): CarriageCarrier(name)
    data class Fpk(override val name: String): CarriageCarrier(name)
    data class Grand(override val name: String): CarriageCarrier(name)
    data class Other(override val name: String): CarriageCarrier(name)
}
