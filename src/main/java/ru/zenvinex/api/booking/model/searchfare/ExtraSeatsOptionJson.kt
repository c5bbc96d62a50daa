/*
 * A fare condition on extra seats, read and written under "extra_seats".
 */
package ru.zenvinex.api.booking.model.searchfare

class ExtraSeatsOptionJson(
    override val enabled: Boolean,
    override val paid: Boolean?,
) : TariffOptionJson() {
    companion object {
        const val TYPE = "extra_seats"
    }
}
