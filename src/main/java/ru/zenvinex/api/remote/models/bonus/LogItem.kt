package ru.zenvinex.api.remote.models.bonus

/**
 * One entry of the bonus history. The amounts come in minor units and are converted in place once
 * loaded; state is "waiting" while the bonus is not yet credited, type e.g. "order_add".
 */
data class LogItem(
    var changeAmount: Long = 0,
    var orderAmount: Long = 0,
    val type: String? = null,
    val state: String? = null,
    val time: String? = null,
    val bookingToken: String? = null,
)
