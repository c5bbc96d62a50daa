/*
 * Represents allocation parameters for invalid input; each of its five inherited properties calls
 * error() on read and throws IllegalStateException, so callers must check for this type before
 * reading any value.
 */
package allocation

/**
 * Заглушка для параметров размещения при некорректном состоянии переданных данных.
 */
class InvalidAllocationParams: AllocationParams() {
    /**
     * The failure happens only when a property is read, so creating an instance never throws.
     */
    override val lowerRangeLimit: Int
        get() = error("Некорректное состояние выбора мест по параметрам")
    override val upperRangeLimit: Int
        get() = error("Некорректное состояние выбора мест по параметрам")
    override val lowerRangeLimitMinValue: Int
        get() = error("Некорректное состояние выбора мест по параметрам")
    override val upperRangeLimitMaxValue: Int
        get() = error("Некорректное состояние выбора мест по параметрам")
    override val availableSeatsCount: Int
        get() = error("Некорректное состояние выбора мест по параметрам")
}
