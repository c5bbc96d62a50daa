package rail.routing

import org.joda.time.DateTime

/**
 * Each derived property reads segments, so segments must not be empty: first() and last() then
 * throw NoSuchElementException, and stopCount would be -1.
 */
interface Path2<T : Leg> : Leg {
    /**
     * Example: two segments with stopCount 0 and seatCount 3 and 2 give stopCount 1 and
     * totalWeight 5.
     */
    override val origin: LocationCode
        get() = segments.first().origin

    override val destination: LocationCode
        get() = segments.last().destination

    /**
     * На единицу меньше количества [segments].
     */
    override val stopCount: Int
        get() = segments.size - 1

    /**
     * Время отправления.
     *
     * Равняется времени отправления из [origin] первого сегмента.
     */
    override val departureTime: DateTime
        get() = segments.first().departureTime

    /**
     * Время прибытия.
     *
     * Равняется времени прибытия в [destination] последнего сегмента.
     */
    override val arrivalTime: DateTime
        get() = segments.last().arrivalTime

    /**
     * Общий вес рейса.
     *
     * Рассчитывается как сумма stopCount и seatCount всех сегментов.
     */
    val totalWeight: Int
        get() = segments.sumOf { it.stopCount + it.seatCount }

    /**
     * Список сегментов через которые идёт путь.
     *
     * @see [destination]
     * @see [origin]
     * @see [arrivalTime]
     * @see [departureTime]
     */
    val segments: List<T>
}
