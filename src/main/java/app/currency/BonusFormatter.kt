package app.currency

import ru.zenvinex.core.main.utils.centsToUnits
import java.text.NumberFormat
import java.util.Locale

/**
 * Bonus amounts for the payment details: an amount in minor units (kopecks) as whole bonuses,
 * grouped by thousands as the [languageCode]'s locale writes numbers, e.g. 1234500 gives "12 345"
 * in Russian. A [unitName], when given, follows the number.
 */
class BonusFormatter(
    private val languageCode: String,
    private val unitName: String?,
) {

    /** Whole bonuses as the [locale]'s language writes numbers, without a unit. */
    constructor(locale: String) : this(locale, null)

    fun format(amount: Long): String {
        val number = NumberFormat.getIntegerInstance(Locale(languageCode)).format(amount.centsToUnits())
        return if (unitName == null) number else "$number $unitName"
    }

    fun formatBonuses(amount: Long): String = format(amount)

    fun formatBonusDiscount(amount: Long): String = format(amount)
}
