package app.passenger.tariff

import app.carriage.CarriageType
import app.passenger.railway.RailwayPassenger
import app.railway.epics.RailwayState
import app.segment.PassengerSegment
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.SegmentId

/**
 * seats holds the current choice; defaultTariffs keeps the starting map through every copy so a
 * passenger can be reset.
 */
class ParameterizedTariffSelections private constructor(
    override val seats: Map<PassengerIndex, PassengerTariff>,
    private val defaultTariffs: Map<PassengerIndex, PassengerTariff>,
    /** The carriage's fare already holds bedding: it has bedclothes that can't be bought apart. */
    val isBeddingIncluded: Boolean,
) : PassengerSeatMap() {

    /**
     * Both maps start from the same tariffs, so a fresh instance has nothing to reset.
     */
    constructor(tariffs: Map<PassengerIndex, PassengerTariff>, isBeddingIncluded: Boolean = false) : this(
        seats = tariffs,
        defaultTariffs = tariffs,
        isBeddingIncluded = isBeddingIncluded,
    )

    /** How many passengers the selection holds a tariff for. */
    val passengerCount: Int get() = seats.size

    // Only the selected tariffs take part in equality, not the defaults.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ParameterizedTariffSelections

        return seats == other.seats
    }

    override fun hashCode(): Int = seats.hashCode()

    /**
     * Segment and railway state are ignored; the guest entry replaces any tariff already at that
     * index.
     */
    override fun addGuestPassenger(
        guestPassengerIndex: PassengerIndex,
        guestTariff: HostedTariff,
        segmentId: SegmentId,
        railwayState: RailwayState,
    ): ParameterizedTariffSelections {
        return ParameterizedTariffSelections(
            seats = seats + (guestPassengerIndex to guestTariff),
            defaultTariffs = defaultTariffs,
            isBeddingIncluded = isBeddingIncluded,
        )
    }

    // Restores the default tariff of the passenger at the given index.
    override fun clearPassengerPlace(
        index: PassengerIndex,
        segment: PassengerSegment,
        passengers: List<RailwayPassenger>,
        carriageType: CarriageType,
    ): ParameterizedTariffSelections {
        // Throws NullPointerException when the index has no default tariff; segment, passengers
        // and carriage type are ignored.
        return ParameterizedTariffSelections(
            seats = seats + (index to defaultTariffs[index]!!),
            defaultTariffs = defaultTariffs,
            isBeddingIncluded = isBeddingIncluded,
        )
    }
}
