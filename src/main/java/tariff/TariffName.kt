package tariff

/**
 * The priority support's tariffs, from the most complete to the one without the service.
 */
enum class TariffName {
    MAXIMUM,
    STANDARD,
    MINIMUM,
}
