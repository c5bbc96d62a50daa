package ru.zenvinex.booking.data.network.model.vip_product

/**
 * The VIP status offer: its price, and whether the buyer already has it.
 */
class VipStatusJson(
    val accepted: Boolean,
    val price: Long,
)
