/*
 * Operation values that Gson reads from snake_case strings such as "contact_support" into these
 * constants.
 */
package ru.zenvinex.order_changes.data.network.model

import com.google.gson.annotations.SerializedName

enum class OperationJson {
    @SerializedName("confirm")
    CONFIRM,
    @SerializedName("acknowledge")
    ACKNOWLEDGE,
    @SerializedName("contact_support")
    CONTACT_SUPPORT,
}
