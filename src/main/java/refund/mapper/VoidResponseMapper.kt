/*
 * Turns a void response into VoidState; each flag is true only when its field is exactly
 * "success".
 */
package refund.mapper

import refund.VoidState
import ru.zenvinex.refund.data.network.model.VoidJsonResponse

internal object VoidResponseMapper {

    fun mapVoidResponse(
        response: VoidJsonResponse
    ): VoidState =
        VoidState(
            isVoid = response.void == "success",
            isTicketCreated = response.ticket == "success",
        )
}
