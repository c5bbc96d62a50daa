package vip.model

import search.params.SearchVariantBase

/**
 * Sent when the booking's VIP status has been read again from the booking.
 */
data object VipResetEvent : SearchVariantBase()
