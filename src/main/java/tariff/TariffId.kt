package tariff

/**
 * The id of a fare (tariff) that the fare list shows and the user picks.
 */
@JvmInline
value class TariffId(val value: String)
