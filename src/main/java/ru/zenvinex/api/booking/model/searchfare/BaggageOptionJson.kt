/*
 * A fare condition on baggage, read and written under the type "baggage".
 */
package ru.zenvinex.api.booking.model.searchfare

class BaggageOptionJson(
    override val enabled: Boolean,
    override val paid: Boolean?,
) : TariffOptionJson() {
    companion object {
        const val TYPE = "baggage"
    }
}
