/*
 * Turns a booking state JSON into a VIP status, falling back to UnknownVip whenever VIP product
 * data, booking info or a VIP status entry is missing.
 */
package app.booking.vip

import app.locale.codes.CurrencyCode
import ru.zenvinex.booking.data.network.model.BookingStateJson
import ru.zenvinex.booking.data.network.model.booking.WithBookingInfoJson
import ru.zenvinex.booking.data.network.model.vip_product.VipStatusJson
import ru.zenvinex.booking.data.network.model.vip_product.WithVipProductJson
import ru.zenvinex.core.main.model.Price
import vip.VipStatus

object VipStatusMapper {
    fun map(json: BookingStateJson): VipStatus = mapVipState(json)

    private fun mapVipState(bookingState: BookingStateJson): VipStatus {
        if (bookingState is WithVipProductJson) {
            val originalJson = if (bookingState is WithBookingInfoJson) {
                bookingState
            } else {
                return VipStatus.UnknownVip
            }
            // The currency is taken from the booking info, not from the VIP data, so the state
            // must implement both interfaces.
            val currency = CurrencyCode.validate(originalJson.currency)
            val vipStatus: VipStatusJson? = bookingState.vipStatus
            if (vipStatus == null) {
                return VipStatus.UnknownVip
            }
            // An accepted VIP product yields NotEligible; otherwise Eligible is built with the VIP
            // price in the booking currency.
            return if (vipStatus.accepted) {
                VipStatus.NotEligible
            } else {
                VipStatus.Eligible(Price(vipStatus.price, currency), false)
            }
        }
        return VipStatus.UnknownVip
    }
}
