package app.payment2

/**
 * STANDARD_ACCIDENT is one combined value, not two flags.
 */
enum class InsuranceCoverageType {
    /**
     * не нужна страховка
     */
    NOTHING,

    /**
     * страховка есть, но пустая
     */
    EMPTY,

    /**
     * стандартная
     */
    STANDARD,

    /**
     * от несчастного случая
     */
    ACCIDENT,

    /**
     * Cтандартная+от несчастного случая
     */
    STANDARD_ACCIDENT,
}
