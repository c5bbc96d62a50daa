/*
 * Describes one tariff option: its priority and name, whether it is free, paid or unavailable, and
 * optional extra details.
 */
package app.travel2

import text.UiText

class TariffOption(
    val priority: Int,
    val optionName: UiText,
    val optionState: OptionAvailability,
    val count: Int?,
    val extraInfo: String? = null,
    val extraInfoText: UiText? = null
) {
    enum class OptionAvailability {
        FREE,
        PAID,
        UNAVAILABLE
    }
}
