package app.settings.nortanix

/**
 * Plain value holder; nothing here checks the interval or day-count values.
 */
class NortaNixSettings(
    val isFlexibleDatesEnabled: Boolean,
    val nortaNixInterval: Int,
    val nortaNixCountDays: Int,
) {
    /** [isFlexibleDatesEnabled], as the price calendar reads it. */
    val isNortaNixEnabled: Boolean get() = isFlexibleDatesEnabled
}
