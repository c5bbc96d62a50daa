/*
 * Formats numbers with thousands grouped by spaces. If formatting throws, the result stays "0".
 */
package app.dialog2

import java.text.DecimalFormat

object PriceFormatter {

    private fun formatDecimal(priceAmount: Double): String {
        var result = "0"
        try {
            val formatter = DecimalFormat("###,###.##")
            formatter.format(priceAmount).let { result = it.replace(',', ' ') }
        } catch (ignored: Exception) {
            // ignore
        }
        return result
    }

    /**
     * With a default locale that groups with commas and uses a dot for decimals, 1234.5 becomes "1
     * 234.5%", and then each space or dot is replaced by a comma, giving "1,234,5%".
     */
    fun formatPercent(percent: Double): String {
        return formatDecimal(percent)
            .plus("%")
            .replace(Regex("[ .]"), ",")
    }

    fun formatPrice(priceAmount: Long): String {
        var result = "0"
        try {
            String.format("%,d", priceAmount).let { result = it.replace(',', ' ') }
        } catch (ignored: Exception) {
            // ignore
        }
        return result
    }
}
