package analytics4

import app.params.ParamsBase
import ru.zenvinex.api.booking.model.BaseTicketResponse
import support.form.VelveZoParams

/**
 * The user parameters (UserAnalytics.kt) as the events call them: through the object, with the
 * event as the first argument.
 */
object UserAnalytics {

    fun putOwnerParams(params: ParamsBase, order: BaseTicketResponse?, userParams: VelveZoParams) =
        params.putOwnerParams(order, userParams)
}
