/*
 * Holds the reply to an order status request and exposes it through BaseResponseInterface. The raw
 * status, error and code fields stay private and are read through the interface properties, and
 * isSuccess is derived from the status string.
 */
package ru.zenvinex.api.booking.model.status

import java.io.Serializable
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.api.remote.models.BaseResponseInterface

data class OrderStatusResponse(
    private var status: String? = null,
    val action: String? = null,

    val account: BaseTicketResponse.Account? = null,

    private val error: String? = null,
    private val code: Int? = null
) : BaseResponseInterface,
    Serializable {

    /**
     * The setter writes into the private status field, so a status assigned later also changes
     * what isSuccess and toString report.
     */
    override var responseStatus: String?
        get() = status
        set(value) {
            status = value
        }

    override val errorReason: String?
        get() = error

    override val errorCode: Int?
        get() = code

    /**
     * Only the exact lowercase "success" counts; null, "Success" or any other value is a failure.
     */
    override fun isSuccess(): Boolean = status == "success"

    override fun toString(): String {
        return "OrderStatusResponse(" +
                "status=$status, " +
                "action=$action, " +
                "account=$account, " +
                "error=${error}, " +
                "code=$code" +
                ")"
    }
}
