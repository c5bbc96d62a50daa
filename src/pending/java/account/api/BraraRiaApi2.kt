package account.api

import qg.v_2
import ru.zenvinex.api.account.model.price_subscription.BraraRia

interface BraraRiaApi2 {

    /**
     * There is no auth token here; subscriptions are keyed by subscriberType and subscriberValue.
     */
    fun getAllBraraRia(subscriberType: String, subscriberValue: String): v_2<BraraRia.BaseResponse<BraraRia.GetAllResponse>>
    /**
     * Requests are wrapped in BaseRequest and responses in BaseResponse; the delete response
     * payload is typed Any.
     */
    fun addBraraRia(request: BraraRia.BaseRequest<BraraRia.AddRequest>): v_2<BraraRia.BaseResponse<BraraRia.AddResponse>>
    fun deleteBraraRia(request: BraraRia.BaseRequest<BraraRia.DeleteRequest>): v_2<BraraRia.BaseResponse<Any>>

}
