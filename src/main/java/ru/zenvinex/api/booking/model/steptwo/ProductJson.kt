package ru.zenvinex.api.booking.model.steptwo

import java.io.Serializable

/**
 * One insurance product of a booking: its code, its insurer ("ingos" or "d2"), whether it is taken
 * and its price for all passengers.
 */
class ProductJson(
    val code: String,
    val provider: String = "",
    val selected: Boolean = false,
    val total: Long? = null,
) : Serializable
