/*
 * Groups the optional add-on services a booking can carry: insurance, refund, coverage, guarantee,
 * online registration and a VIP status suggestion. Each is nullable, so a service that was not
 * offered or chosen reads as null, and callers must check each one on its own.
 */
package app.booking.view

import ru.zenvinex.api.booking.model.prebooking.OnlineRegistration
import ru.zenvinex.api.booking.model.steptwo.CoverageJson
import ru.zenvinex.api.booking.model.steptwo.GuaranteeJson
import ru.zenvinex.api.booking.model.steptwo.InsuranceJson
import ru.zenvinex.api.booking.model.steptwo.Refund
import ru.zenvinex.api.remote.models.vip.VipStatusSuggestionJson

interface BookingServices {
    val insurance: InsuranceJson?
    val refund: Refund?
    val coverage: CoverageJson?
    val guarantee: GuaranteeJson?
    val onlineRegistration: OnlineRegistration?
    val vipStatus: VipStatusSuggestionJson?
}
