package ru.zenvinex.api.booking.model.searchfare

/**
 * Whether the ticket can be exchanged; the restrictions are those of a returnable option.
 */
class ExchangeOptionJson(
    override val enabled: Boolean,
    override val paid: Boolean?,
    val restrictions: ReturnableOptionJson.Restrictions?
) : TariffOptionJson() {
    companion object {
        const val TYPE = "exchangeable"
    }
}
