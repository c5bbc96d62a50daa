package supportmodel

/**
 * The passenger field that a correction request changes; the picker lists the constants in this order.
 */
enum class CorrectionField {
    FIO,
    BIRTHDATE,
    PASSPORT_NUMBER,
}
