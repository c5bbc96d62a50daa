package allocation

/**
 * Выборка мест по позиции.
 * @param NO_MATTER нет разницы
 * @param SINGLE_CELL одиночная полка
 * @param SINGLE_COMPARTMENT целое купе
 * @param NOT_SIDE не боковая полка
 */
enum class PlaceAllocationType {
    /**
     * Reordering these constants changes their ordinals and the order returned by values().
     */
    NO_MATTER,
    SINGLE_CELL,
    SINGLE_COMPARTMENT,
    NOT_SIDE;
}
