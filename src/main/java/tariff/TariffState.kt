package tariff

/**
 * One priority-support tariff as the step-2 screen lists it: its [price] as text (null for the
 * minimum tariff, which has no offer) and whether it is [selected].
 */
data class TariffState(
    val tariff: TariffName,
    val price: String?,
    val selected: Boolean,
)
