/*
 * Carriage identity ordered by number first, with service class breaking ties.
 */
package app.carriage

data class CarriageId(
        val number: CarriageNumber,
        val serviceClass: ServiceClass
) : Comparable<CarriageId> {

    override fun compareTo(other: CarriageId): Int {
        return compareValuesBy(
                this,
                other,
                { it.number },
                { it.serviceClass }
        )
    }
}
