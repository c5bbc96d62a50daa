package addition

/**
 * The group an add-on service is listed under in the payment details: flight services, railway
 * services or services of the whole order.
 */
enum class AdditionType {
    AVIA,
    RZD,
    GENERAL,
}
