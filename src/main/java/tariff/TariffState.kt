package tariff

/**
 * One priority-support tariff as the step-2 screen lists it: its [price] as text (null for the
 * minimum tariff, which has no offer) and whether it is [selected]. The info sheet reads the tariff
 * as [name] and shows it by [title].
 */
data class TariffState(
    val tariff: TariffName,
    val price: String?,
    val selected: Boolean,
) {
    val name: TariffName get() = tariff

    /** The tariff's name as the sheet writes it, e.g. "Maximum". */
    val title: String get() = tariff.name.lowercase().replaceFirstChar { it.uppercaseChar() }
}
