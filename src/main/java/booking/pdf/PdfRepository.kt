/*
 * Contract for fetching and storing booking PDFs; storeCompletedBookingPdfs defaults overwrite to
 * false, so in BookingPdfRepository callers that omit it skip files already on disk.
 */
package booking.pdf

import io.reactivex.rxjava3.core.Observable
import orders.OrderRepository as BookingRepository
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import io.reactivex.rxjava3.core.Completable

interface PdfRepository {

    fun storeCompletedBookingPdfs(booking: BookingGetResponse, accountToken: String?, overwrite: Boolean = false)

    fun downloadPdf(pdfFile: PdfFile, authToken: String): Observable<ByteArray>

    fun prepareBookingPdfs(bookingRepo: BookingRepository, accountToken: String, bookingToken: String): Completable

    fun loadPdf(url: String): Observable<ByteArray>
}
