package train.model

import app.carriage.Carriage
import app.carriage.CarriageId
import app.carriage.CarriageNumber
import app.carriage.CarriageType
import java.util.SortedMap
import java.util.TreeMap

/**
 * Keeps a train's carriages in a map sorted by id and answers lookups, type grouping and the
 * child-tariff check from that map. The secondary constructor keys carriages by id into a TreeMap,
 * so a later carriage with a duplicate id replaces the earlier one.
 */
internal data class TrainImpl(
    private val carriagesMap: SortedMap<CarriageId, Carriage>,
    override val trainNumber: String,
    private val trainBrand: TrainBrand
) : Train {
    constructor(
        carriages: Collection<app.carriage.Carriage>,
        trainNumber: String,
        trainBrand: TrainBrand
    ) : this(carriages.associateByTo(TreeMap()) { it.id }, trainNumber, trainBrand)

    override val brand: TrainBrand
        get() = trainBrand

    /**
     * Computed once at construction. Carriages are sorted by number, then by the lowest maxPrice
     * among their places. groupBy keeps that order within each type's list. minBy throws for a
     * carriage with no places.
     */
    override val carriagesByType: Map<CarriageType, List<app.carriage.Carriage>> =
        carriagesMap.values
            .sortedWith(
                compareBy<app.carriage.Carriage>(
                    { it.id.number },
                    { carriage -> carriage.places.minBy { it.maxPrice }.maxPrice }
                )
            )
            .groupBy {
                it.type
            }

    override fun getCarriage(carriageId: CarriageId): app.carriage.Carriage {
        // An unknown id throws IllegalStateException rather than returning null; use findCarriage
        // when the carriage may be absent.
        return carriagesMap[carriageId] ?: error("Train: $this must contains carriage with id: $carriageId")
    }

    override fun isCarriageSoft(carriageId: CarriageId): Boolean {
        val carriage: app.carriage.Carriage = getCarriage(carriageId)

        if (!carriage.isChildTariffTypeAllowed) return false

        // It is false when the child tariff is not allowed, or for a SOFT carriage whose carrier
        // is Fpk. For example, a SOFT carriage run by Doss returns true.
        return carriage.type != CarriageType.SOFT || carriage.carCarrier !is CarriageCarrier.Fpk
    }

    override fun findCarriage(predicate: (app.carriage.Carriage) -> Boolean): app.carriage.Carriage? {
        return carriagesMap.values.find(predicate)
    }
}
