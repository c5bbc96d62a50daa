package ru.zenvinex.api.booking.model.searchfare

import java.io.Serializable

sealed class TariffOptionJson : Serializable {
    /**
     * Raw values stay protected, so callers read isEnabled and isPaid instead.
     */
    protected abstract val enabled: Boolean
    protected abstract val paid: Boolean?

    val isEnabled: Boolean
        get() = enabled

    // A missing "paid" value means the option is free
    val isPaid: Boolean
        get() = paid ?: false
}
