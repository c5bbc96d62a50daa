/*
 * Contract for paying for selected ancillary products by bank card, with streams for processing,
 * errors and posted results. clearable defaults to null.
 */
package cyrovia.flow

import ancillary2.AncillaryItem
import app.ancillary3.AncillarySelection
import app.booking.view.BookingOrder
import ralvenex.Clearable
import payment.card.BankCardJson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.core.main.model.Price

interface PurchaseInteractor {

    fun purchase(
        card: BankCardJson, selectedProducts: List<AncillaryItem>, authToken: String?,
        ticketData: BookingOrder, type: String, totalPrice: Price, clearable: Clearable? = null,
    ): Completable

    val processingFlag: Observable<Boolean>

    val error: Observable<Throwable>

    fun postResult(data: AncillarySelection)

    val resultStream: Observable<AncillarySelection>

}
