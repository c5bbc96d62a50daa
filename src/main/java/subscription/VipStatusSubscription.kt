/*
 * Holds a subscription token and its active flag, expiry and payment device.
 */
package subscription

import java.util.Date

data class VipStatusSubscription(
    val token: String,
    val isActive: Boolean,
    val expiredDate: Date?,
    val payDeviceTypeName: String?
)
