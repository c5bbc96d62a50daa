/*
 * Exposes the VIP status offer, null when the response omits it.
 */
package ru.zenvinex.booking.data.network.model.vip_product

interface WithVipProductJson {
    val vipStatus: VipStatusJson?
}
