package app.passenger.tariff

import app.carriage.CarriageType
import app.passenger.railway.RailwayPassenger
import app.railway.epics.RailwayState
import app.segment.PassengerSegment
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.SegmentId

sealed class PassengerSeatMap {

    /**
     * Все места пассажиров текущей поездки:
     * Index(passenger) -> PassengerTariff
     */
    abstract val seats: Map<PassengerIndex, PassengerTariff>

    /** A copy where the guest passenger travels on [guestTariff] with a host. */
    abstract fun addGuestPassenger(
        guestPassengerIndex: PassengerIndex,
        guestTariff: HostedTariff,
        segmentId: SegmentId,
        railwayState: RailwayState,
    ): PassengerSeatMap

    /** A copy where the passenger has no place and is back on the default tariff. */
    abstract fun clearPassengerPlace(
        index: PassengerIndex,
        segment: PassengerSegment,
        passengers: List<RailwayPassenger>,
        carriageType: CarriageType,
    ): PassengerSeatMap

    /**
     * Lazy because seats is abstract: reading it while the base class initialises would run before
     * the subclass has set it.
     */
    val seatsByPassenger: Map<PassengerIndex, Set<PassengerIndex>> by lazy { seats.groupByPassenger() }

    val count by lazy { seats.countIndividualSeats() }

    /**
     * The passengers that need a seat of their own, the same as [count].
     */
    val passengersCount: Int
        get() = count

    // Не у всех пассажиров своё место
    val hasMismatch get() = count != seats.size

    // Пассажир -> индексы пассажиров, размещённых вместе с ним
    private fun Map<PassengerIndex, PassengerTariff>.groupByPassenger() =
        mutableMapOf<PassengerIndex, Set<PassengerIndex>>().apply {
            // Sorted by index, so a host with a lower index already has an entry when its hosted
            // passengers are reached.
            this@groupByPassenger.toSortedMap().forEach { (i, t) ->
                if (t is HostedTariff) {
                    put(t.hostIndex, (this[t.hostIndex] ?: emptySet()) + i)
                } else put(i, this[i] ?: emptySet())
            }
        }

    /**
     * Hosted passengers share their host's seat, so three passengers with one hosted give 2.
     */
    private fun Map<PassengerIndex, PassengerTariff>.countIndividualSeats() =
        filterNot { (_, hasSeat) -> hasSeat is HostedTariff }.count()
}
