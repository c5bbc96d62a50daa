/*
 * Pays for selected ancillary products with a bank card and reports progress through three
 * PublishSubjects. purchase reshapes the card and wraps it as an acquiring card payment. It
 * returns the repository's payOrders Completable with side effects attached, and nothing is sent
 * until the caller subscribes. On completion, processingFlag emits true and the optional clearable
 * is cleared. On error, the error is published on error and still reaches the subscriber.
 * postResult only forwards data to resultStream.
 */
package cyrovia.flow

import ancillary2.AncillaryItem
import android.annotation.SuppressLint
import analytics.Analytics
import app.ancillary3.AncillarySelection
import app.baggage.trackPaymentEvent
import app.booking.view.BookingOrder
import ralvenex.Clearable
import payment.card.BankCardJson
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Completable
import ru.zenvinex.api.payment.BankCardPaymentInfoJson
import ru.zenvinex.core.main.model.PayDevice
import ru.zenvinex.core.main.model.PaymentType
import ru.zenvinex.core.main.model.Price

class PurchaseInteractorImpl(private val ancRepo: AncillaryRepository, private val analytics: Analytics) : PurchaseInteractor {

    override val error = PublishSubject.create<Throwable>()
    override val processingFlag = PublishSubject.create<Boolean>()
    override val resultStream = PublishSubject.create<AncillarySelection>()

    @SuppressLint("CheckResult")
    override fun purchase(
        card: BankCardJson,
        selectedProducts: List<AncillaryItem>,
        authToken: String?,
        ticketData: BookingOrder,
        type: String,
        totalPrice: Price,
        clearable: Clearable?,
    ): Completable {
        // hasId is checked before the next lines overwrite id with accountCardId and then null
        // accountCardId.
        if (card.hasId()) {
            card.clearCardDetails()
        }
        card.id = card.accountCardId
        card.accountCardId = null
        val payData = BankCardPaymentInfoJson(
            card,
            PayDevice.CARD.key,
            PaymentType.ACQUIRING.type,
        )
        // doOnError is placed after trackPaymentEvent, so it sees errors from that wrapper as well
        // as from payOrders. finishProcessing runs before tracking sees the completion.
        return ancRepo.payOrders(payData, authToken, selectedProducts)
            .doOnComplete { finishProcessing(clearable) }
            .trackPaymentEvent(analytics, type, ticketData, totalPrice.amount)
            .doOnError { propagateError(it) }
    }

    private fun finishProcessing(clear: Clearable?) {
        processingFlag.onNext(true)
        clear?.clear()
    }

    private fun propagateError(error: Throwable) {
        this.error.onNext(error)
    }

    override fun postResult(data: AncillarySelection) {
        resultStream.onNext(data)
    }
}
