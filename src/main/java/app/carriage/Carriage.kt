/*
 * Models one train carriage: its identity, storeys, services, compartments and the places offered
 * in it. Places come in two kinds: single places, and negotiation places that cover several seats.
 * A seat-number index is built once at construction, and it backs both lookup by number and the
 * lazily sorted seat list.
 */
package app.carriage

import train.model.CarriageCarrier
import app.compartment.Compartment
import app.compartment.CompartmentNumber
import app.compartment.PassengerType
import railway.PlaceInfo
import railway.RailwayNegotiationPlace
import railway.RailwayPlace
import app.seats2.SeatNumber
import java.util.Date
import java.util.SortedMap

data class Carriage(
        val id: CarriageId,
        val type: CarriageType,
        val storeys: SortedMap<StoreyLevel, StoreySeatMap>,
        val utilities: Set<CarriageService>,
        val carDescription: String,
        val carCarrier: CarriageCarrier,
        val compartments: Map<CompartmentNumber, Compartment>,
        val places: List<PlaceInfo>,
        val isChildTariffTypeAllowed: Boolean,
        val hasElectronicRegistration: Boolean,
        val isBeddingSelectionPossible: Boolean,
        val arrivalTime: Date?,
) {

    /**
     * Each single place is keyed by its own number, and a negotiation place is keyed under every
     * one of its seats, so several seats can resolve to the same place. When a seat number
     * repeats, toMap keeps the later entry.
     */
    private val placesByNumber: Map<SeatNumber, PlaceInfo> = places.flatMap {
        when (it) {
            is RailwayPlace -> listOf(SeatNumber(it.number) to it)
            is RailwayNegotiationPlace -> it.seats.map { seat -> SeatNumber(seat.value) to it }
        }
    }.toMap()

    /**
     * Computed on the first read of placeNumbers. Values compare as strings, so seats 9, 10, 2
     * come out as 10, 2, 9.
     */
    private val placeNumbersLazy = lazy {
            placesByNumber
                    .keys
                    .sortedWith(CarriageIdComparator())
    }

    val multiStorey: Boolean = storeys.size > 1

    val carriageNumber: String
        get() = id.number.value

    val serviceClass: String
        get() = id.serviceClass.value

    val placeNumbers: List<SeatNumber> by placeNumbersLazy

    /**
     * Throws IllegalStateException when the seat is not in this carriage.
     */
    fun getPlaceByNumber(number: String): PlaceInfo =
            checkNotNull(placesByNumber[SeatNumber(number)]) {
                "Некорректное обращение к номеру места"
            }

    fun getCompartment(compartmentNumber: String): Compartment? =
            compartments[CompartmentNumber(compartmentNumber)]

    fun getCompartment(compartmentNumber: CompartmentNumber): Compartment? = compartments[compartmentNumber]

    /**
     * A null number matches nothing and gives an empty list. Seats follow the order of places and
     * are not sorted.
     */
    fun getPlacesInCompartment(compartmentNumber: String?): List<SeatNumber> {
        val compartmentPlaces = places
                .filter { compartmentNumber != null && it.compartmentNumber == CompartmentNumber(compartmentNumber) }
        val places = compartmentPlaces.flatMap {
            when (it) {
                is RailwayPlace -> listOf(SeatNumber(it.number))
                is RailwayNegotiationPlace -> it.seats
            }

        }
        return places
    }

    fun hasCompartmentPlaces(): Boolean {
        return places.any { it is RailwayNegotiationPlace } || compartments.values.flatMap { it.discounts }
                .any { it == PassengerType.KUPEK || it == PassengerType.SINGLE }

    }

    class CarriageIdComparator : Comparator<SeatNumber> {
        override fun compare(carriageId1: SeatNumber, carriageId2: SeatNumber): Int {
            return compareValues(carriageId1.value, carriageId2.value)
        }
    }
}
