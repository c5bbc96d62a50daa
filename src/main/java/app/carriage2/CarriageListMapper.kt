/*
 * Turns the carriage JSON records of one segment into domain Carriage objects. Each JSON carriage
 * goes to its own builder, compartment by compartment, and the builder groups data by CarriageId,
 * which is the car number plus the compartment's service class. One JSON car whose compartments
 * carry two service classes therefore yields two Carriages. Per-car values are rewritten on every
 * compartment, while compartments, places and services build up. build then emits one Carriage per
 * id in first-seen order.
 */
package app.carriage2

import train.model.CarriageCarrier
import app.locale2.DateUtils
import railway.PlaceInfo
import app.carriage.Carriage
import app.carriage.CarriageId
import app.carriage.CarriageNumber
import app.carriage.CarriageService
import app.carriage.CarriageType
import app.carriage.ServiceClass
import app.carriage.StoreyLevel
import app.carriage.StoreySeatMap
import ru.zenvinex.core.main.model.SegmentId
import ru.zenvinex.rzd.data.network.model.CarSchemesJson
import ru.zenvinex.rzd.data.network.model.CarriageInfoJson
import ru.zenvinex.rzd.data.network.model.CompartmentInfoJson
import app.compartment.Compartment
import app.compartment.CompartmentNumber
import java.util.TreeMap

class CarriageListMapper(
    private val carriageListJson: List<CarriageInfoJson>,
    private val segmentId: SegmentId,
) : () -> List<Carriage> {

    /**
     * These mappers are created once per instance and shared by every carriage the instance
     * converts.
     */
    private val placeMapper = PlaceMapper()
    private val storeyMapper = GenderMapper()
    private val discountMapper = DiscountTypeMapper()
    private val serviceMapper = ServiceMapper()

    override fun invoke(): List<Carriage> {
        // The output order follows the JSON order, and within each car it follows the order in
        // which ids first appear.
        return carriageListJson.flatMap(::buildCarriage)
    }

    /**
     * A carriage with no compartments records no id, so it contributes nothing to the result.
     */
    private fun buildCarriage(carriage: CarriageInfoJson): List<Carriage> {
        return CarriageBuilder(carriage).apply {
            carriage.compartments.forEach(::addCompartmentJson)
        }.build()
    }

    /**
     * The class is inner so it can reach the outer mappers and segmentId. Each JSON carriage gets
     * a fresh builder, so equal ids from two different JSON cars still become two separate
     * Carriages.
     */
    private inner class CarriageBuilder(
        private val carriage: CarriageInfoJson,
    ) {

        /**
         * Insertion order here fixes the output order, and adding a repeated id changes nothing.
         */
        private val seatIds: MutableSet<CarriageId> = LinkedHashSet()

        /**
         * A null arrival time is stored as-is, and build only parses it when it is present.
         */
        private val arrivalTimes: MutableMap<CarriageId, String?> = LinkedHashMap()
        private val carriageTypes: MutableMap<CarriageId, CarriageType> = LinkedHashMap()
        private val descriptions: MutableMap<CarriageId, CarriageDescription> = LinkedHashMap()
        private val carrierNames: MutableMap<CarriageId, CarriageCarrierName> = LinkedHashMap()

        private val childTariffAllowed: MutableMap<CarriageId, Boolean> = LinkedHashMap()
        private val electronicRegistration: MutableMap<CarriageId, Boolean> = LinkedHashMap()
        private val beddingSelectable: MutableMap<CarriageId, Boolean> = LinkedHashMap()

        private val utilities: MutableMap<CarriageId, MutableSet<CarriageService>> = LinkedHashMap()
        /**
         * Compartments are keyed by number, so a later compartment with the same number in the
         * same id replaces the earlier one.
         */
        private val compartments: MutableMap<CarriageId, MutableMap<CompartmentNumber, Compartment>> = LinkedHashMap()
        /**
         * This is a set, so places that compare equal are kept once.
         */
        private val places: MutableMap<CarriageId, MutableSet<PlaceInfo>> = LinkedHashMap()
        /**
         * Storeys are replaced wholesale on each compartment instead of being merged.
         */
        private val storeys: MutableMap<CarriageId, Map<StoreyLevel, StoreySeatMap>> = LinkedHashMap()

        /**
         * Full carriage list related builder methods.
         */

        private fun addId(carriageId: CarriageId) {
            seatIds.add(carriageId)
        }

        private fun putCarriageType(carriageId: CarriageId, type: CarriageType, arrivalTime: String?) {
            carriageTypes[carriageId] = type
            arrivalTimes[carriageId] = arrivalTime
        }

        private fun putFlags(
            carriageId: CarriageId,
            isChildTariffTypeAllowed: Boolean,
            hasElectronicRegistration: Boolean,
            isBeddingSelectionPossible: Boolean,
        ) {
            childTariffAllowed[carriageId] = isChildTariffTypeAllowed
            electronicRegistration[carriageId] = hasElectronicRegistration
            beddingSelectable[carriageId] = isBeddingSelectionPossible
        }

        private fun addUtilities(carriageId: CarriageId, inUtilities: Collection<CarriageService>) {
            utilities.getOrPut(carriageId) { mutableSetOf() }.addAll(inUtilities)
        }

        private fun addCompartment(carriageId: CarriageId, compartment: Compartment) {
            compartments.getOrPut(carriageId) { mutableMapOf() }[compartment.number] = compartment
        }

        private fun addPlace(carriageId: CarriageId, place: PlaceInfo) {
            places.getOrPut(carriageId) { mutableSetOf() }.add(place)
        }

        private fun putStoreys(carriageId: CarriageId, inStoreys: Map<StoreyLevel, StoreySeatMap>) {
            storeys[carriageId] = inStoreys
        }

        private fun putCarrierName(carriageId: CarriageId, carrierName: String) {
            carrierNames[carriageId] = CarriageCarrierName(carrierName)
        }

        private fun putDescription(carriageId: CarriageId, description: String) {
            descriptions[carriageId] = CarriageDescription(description)
        }

        /**
         * It must be called once per compartment before build. Every call writes all the maps for
         * its id, and build depends on that.
         */
        fun addCompartmentJson(compartment: CompartmentInfoJson) {
            val carriageNumber = CarriageNumber(carriage.carNumber)
            val serviceClass = ServiceClass(compartment.serviceClass)
            // Example: car 7 with compartments of service classes A, A and B gives the ids (7, A)
            // and (7, B), with two compartments grouped under the first.
            val carriageId = CarriageId(carriageNumber, serviceClass)
            val compartmentNumber = CompartmentNumber(compartment.compartmentNumber)
            val gender = storeyMapper.toGender(compartment.gender)
            // Discounts the mapper cannot map are dropped, and duplicate discount types collapse
            // into the set.
            val discountTypes = compartment.discounts
                .mapNotNull { discountMapper.toDiscountType(it.discountType) }
                .toSet()
            // Services that map to null are dropped, and duplicates merge later in the utilities
            // set.
            val serviceForTravel = compartment.services
                .mapNotNull(serviceMapper::toService)

            val compartmentEntity = Compartment(
                compartmentNumber,
                gender,
                discountTypes,
                compartment.hasNonRefundableTariff,
                compartment.onlyNonRefundableTariff,
            )

            addId(carriageId)
            addCompartment(carriageId, compartmentEntity)
            // These values come from the car, not the compartment, so repeating them for each
            // compartment stores the same data again. The storey map is rebuilt on every call.
            putDescription(carriageId, carriage.carDescription)
            putCarrierName(carriageId, carriage.carrierName)
            putStoreys(carriageId, createStoreys(carriage.isTwoStorey, carriage.carSchemes))
            putCarriageType(carriageId, mapCarriageType(carriage.carType), carriage.arrivalTime)
            addUtilities(carriageId, serviceForTravel)
            putFlags(
                carriageId,
                isChildTariffTypeAllowed = carriage.isChildTariffTypeAllowed,
                hasElectronicRegistration = carriage.hasElectronicRegistration,
                isBeddingSelectionPossible = carriage.isBeddingSelectionPossible,
            )

            // Each place is tagged with its compartment's reservation type, the compartment
            // entity, the id and the segment.
            compartment.places.map { place ->
                placeMapper.mapPlace(
                    placeJson = place,
                    placeReservationType = compartment.placeReservationType,
                    compartment = compartmentEntity,
                    carriageId = carriageId,
                    segmentId = segmentId,
                )
            }.forEach { placeInfo ->
                addPlace(carriageId, placeInfo)
            }
        }

        /**
         * The non-null assertions hold because addCompartmentJson writes these maps together with
         * addId. Places may still be absent when every compartment of an id has no places, which
         * gives an empty list.
         */
        fun build(): List<Carriage> {
            return seatIds.map { carriageId ->
                Carriage(
                    id = carriageId,
                    type = carriageTypes[carriageId]!!,
                    storeys = storeys[carriageId]!!.toSortedMap(),
                    utilities = utilities[carriageId]!!,
                    carDescription = descriptions[carriageId]!!.value,
                    carCarrier = carrierNames[carriageId]?.let { createCarrier(it.value) }
                        ?: CarriageCarrier.Other(""),
                    compartments = compartments[carriageId]!!,
                    places = places[carriageId]?.toList() ?: emptyList(),

                    isChildTariffTypeAllowed = childTariffAllowed[carriageId]!!,
                    hasElectronicRegistration = electronicRegistration[carriageId]!!,
                    isBeddingSelectionPossible = beddingSelectable[carriageId]!!,
                    arrivalTime = arrivalTimes[carriageId]?.let {
                        // The stored string is parsed with the pattern yyyy-MM-dd HH:mm.
                        DateUtils.parseOrNull(it, "yyyy-MM-dd HH:mm")
                    },
                )
            }
        }
    }

    /**
     * Matching is exact and case-sensitive. Any other name, including an empty one, becomes Other
     * and keeps the raw string.
     */
    private fun createCarrier(carrierName: String): CarriageCarrier {
        return when (carrierName) {
            "ГРАНД" -> CarriageCarrier.Grand(carrierName)
            "ФПК" -> CarriageCarrier.Fpk(carrierName)
            "ДОСС" -> CarriageCarrier.Doss(carrierName)
            else -> CarriageCarrier.Other(carrierName)
        }
    }

    /**
     * The first storey is always present, even when the schemes are null, in which case it gets a
     * null scheme. The second storey is added only for two-storey cars.
     */
    private fun createStoreys(isTwoStorey: Boolean, carSchemesJson: CarSchemesJson?): TreeMap<StoreyLevel, StoreySeatMap> {
        val storeys = TreeMap<StoreyLevel, StoreySeatMap>()
        storeys[StoreyLevel.FIRST] = StoreySeatMap(carSchemesJson?.firstStorey)
        if (isTwoStorey) {
            storeys[StoreyLevel.SECOND] = StoreySeatMap(carSchemesJson?.secondStorey)
        }
        return storeys
    }

    /**
     * This wrapper and the next one are stored in the builder's maps and unwrapped to plain
     * strings in build.
     */
    @JvmInline
    private value class CarriageCarrierName(val value: String)

    @JvmInline
    private value class CarriageDescription(val value: String)
}
