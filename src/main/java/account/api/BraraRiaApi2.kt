/*
 * Lists, adds and deletes BraraRia entries. Listing is keyed by a subscriber type and value, while
 * add and delete wrap payloads in BaseRequest and get a BaseResponse back, with delete's body
 * typed as Any.
 */
package account.api

import io.reactivex.rxjava3.core.Single
import ru.zenvinex.api.account.model.price_subscription.BraraRia

interface BraraRiaApi2 {

    fun getAllBraraRia(subscriberType: String, subscriberValue: String): Single<BraraRia.BaseResponse<BraraRia.GetAllResponse>>
    fun addBraraRia(request: BraraRia.BaseRequest<BraraRia.AddRequest>): Single<BraraRia.BaseResponse<BraraRia.AddResponse>>
    fun deleteBraraRia(request: BraraRia.BaseRequest<BraraRia.DeleteRequest>): Single<BraraRia.BaseResponse<Any>>

}
