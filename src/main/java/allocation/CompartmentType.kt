package allocation

/**
 * Тип занимаемого купе.
 * @param NO_MATTER купе любого типа
 * @param MALE_COMPARTMENT купе для мужчин
 * @param FEMALE_COMPARTMENT купе для женщин
 */
enum class CompartmentType {
    /**
     * Declaration order sets each constant's ordinal and the order of entries, so reordering
     * changes both.
     */
    NO_MATTER,
    MALE_COMPARTMENT,
    FEMALE_COMPARTMENT,
    MIXED_COMPARTMENT;
}
