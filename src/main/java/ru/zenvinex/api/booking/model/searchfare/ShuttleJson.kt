package ru.zenvinex.api.booking.model.searchfare

/**
 * A transfer that comes with the fare, described by a title and a text.
 */
class ShuttleJson(
    override val enabled: Boolean,
    override val paid: Boolean?,
    val title: String,
    val extraInfo: String?,
) : TariffOptionJson() {
    companion object {
        const val TYPE = "shuttle"
    }
}
