package app.search.filters

/**
 * Типы категорий экрана фильтров, [positionIndex] — порядковый номер категории
 */
enum class CategoryType(val positionIndex: Int) {
    /**
     * positionIndex starts at 1 and follows declaration order.
     */
    VEHICLE(1),
    BAGGAGE(2),
    TRANSFER(3),
    TRANSFER_DURATION(4),
    ONE_WAY_TRAVEL_TIME(5),
    TRIP(6),
    TRIP_OPTIONS(7)
}
