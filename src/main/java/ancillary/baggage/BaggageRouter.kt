/*
 * Callbacks the baggage screen uses for navigation, error and PDF display, no-connection notice,
 * support, and the card and payment steps, returned as Maybe streams.
 */
package ancillary.baggage

import booking.pdf.PdfData
import payment.card.BankCardJson
import io.reactivex.rxjava3.core.Maybe
import ru.zenvinex.core.main.model.Price

interface BaggageRouter {
  fun showNoConnection()
  fun close()
  fun showError(throwable: Throwable)
  fun showPdf(pdfData: PdfData, isFromPopup: Boolean)
  fun observeBankCard(): Maybe<BankCardJson>
  fun buildPayment(params: BankCardJson?, totalPrice: Price): Maybe<BankCardJson>
  fun goBack()
  fun openSupport()
}
