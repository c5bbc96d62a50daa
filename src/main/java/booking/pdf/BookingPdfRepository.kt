/*
 * Fetches booking PDFs over the network and stores them on the device. downloadPdf picks a route
 * by PdfType: boarding passes first look up a file attachment and then load its url, and other
 * types go to the booking or Cyrovia PDF call. storeCompletedBookingPdfs asks PdfTypeTool for the
 * files a completed booking offers, can skip ones already on disk, then downloads each one and
 * saves it through PdfFile.savePdf on the injected scheduler. prepareBookingPdfs fetches a
 * booking, records ticket details, then starts that background store with overwrite on.
 */
package booking.pdf

import account.api.FileAttachmentApi
import account.api.PdfDataSource as PdfApi2
import analytics.Analytics
import android.content.Context
import app.booking.view.BookingDetails
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import orders.OrderRepository as BookingRepository
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.core.main.utils.onErrorEmpty
import ru.zenvinex.core.main.utils.executorScheduler

class BookingPdfRepository(
    private val pdfTypeTool: PdfTypeTool,
    private val dataSource: PdfApi2,
    private val fileAttachmentsDataSource: FileAttachmentApi,
    private val analytics: Analytics,
    private val context: Context,
    private val scheduler: Scheduler = executorScheduler()
) : PdfRepository {

    /**
     * Boarding passes are routed by their attachment uuid; every other type, EmptyPdfType
     * included, goes through loadFilePdf.
     */
    override fun downloadPdf(pdfFile: PdfFile, authToken: String): Observable<ByteArray> {
        return when (val t = pdfFile.pdfType) {
            is PdfType.BoardingPassPdfType -> getBoardingPassObservable(t, authToken)
            else -> loadFilePdf(pdfFile, authToken)
        }
    }

    /**
     * Completes once the booking is fetched and the store has been started;
     * storeCompletedBookingPdfs subscribes on its own, so completion does not wait for the
     * downloads and their errors never reach this Completable.
     */
    override fun prepareBookingPdfs(bookingRepo: BookingRepository, accountToken: String, bookingToken: String): Completable {
        return bookingRepo.getBooking(bookingToken)
                .doOnSuccess { saveOrderIfTicket(it, bookingRepo); }
                .toObservable()
                .doOnNext { storeCompletedBookingPdfs(it, accountToken, true) }
                .ignoreElements()
    }

    override fun loadPdf(url: String): Observable<ByteArray> {
        return dataSource.loadPdf(url)
    }

    override fun storeCompletedBookingPdfs(booking: BookingGetResponse, accountToken: String?, overwrite: Boolean) {
        // Does nothing without an account token, a booking token or a completed status.
        if (accountToken.isNullOrEmpty() || booking.token.isNullOrEmpty() || !booking.isCompleted) {
            return
        }
        // Loads and saves the files in the background, then shuts the scheduler down
        getPdfFiles(booking, overwrite)
                .flatLoadSavePdf(accountToken)
                .subscribeOn(scheduler)
                .doFinally { scheduler.shutdown() }
                .subscribe()
    }

    /**
     * With overwrite false, files whose isDownloaded reports true are dropped, so only missing
     * ones are fetched; with overwrite true every file is fetched again.
     */
    private fun getPdfFiles(booking: BookingGetResponse, overwrite: Boolean): Observable<PdfFile> {
        return Observable.fromIterable(getPdfTypes(booking))
                .run {
                    when {
                        !overwrite -> filterNotDownloaded(this)
                        else -> this
                    }
                }
    }

    private fun filterNotDownloaded(observable: Observable<PdfFile>): Observable<PdfFile> {
        return observable.filter { !it.isDownloaded(context) }
    }

    private fun getPdfTypes(booking: BookingGetResponse): List<PdfFile> {
        // Relies on the default hasCyroviaInsurances of false, so this path never yields
        // PoliciesPdfType.
        return pdfTypeTool.getPdfFiles(booking)
    }

    private fun getBoardingPassObservable(pdfType: PdfType.BoardingPassPdfType, accountToken: String): Observable<ByteArray> {
        // The second request loads the PDF from the url in the attachment response, through the
        // token-free loadPdf.
        return fileAttachmentsDataSource.getFileAttachments(accountToken, pdfType.uuid)
                .flatMap { dataSource.loadPdf(it.url) }
    }

    private fun loadFilePdf(pdfFile: PdfFile, accountToken: String): Observable<ByteArray> {
        return when {
            // Cyrovia use their own call, which takes no file name; all other types also pass
            // fileName.
            pdfFile.pdfType is PdfType.CyroviaPdfType -> dataSource.loadAncPdf(
                    pdfFile.bookingToken,
                    pdfFile.orderToken,
                    accountToken,
                    pdfFile.langCode,
                    pdfFile.pdfType.provider
            )
            else -> dataSource.loadBookingPdf(
                    pdfFile.bookingToken,
                    pdfFile.orderToken,
                    accountToken,
                    pdfFile.langCode,
                    pdfFile.pdfType.provider,
                    pdfFile.fileName
            )
        }
    }

    /**
     * Only BookingDetails responses have their details saved; other ticket responses are ignored.
     */
    private fun saveOrderIfTicket(order: BaseTicketResponse, bookingRepo: BookingRepository) {
        if (order is BookingDetails) {
            bookingRepo.saveBookingDetails(order.token, order.accountStatus, order.issuedAt)
        }
    }

    private fun Observable<PdfFile>.flatLoadSavePdf(accountToken: String): Observable<ByteArray> {
        // flatMap merges the per-file downloads, so saves may finish in any order; a failing file
        // is reported to analytics, then passed to onErrorEmpty, and only bytes that are actually
        // emitted are written.
        return flatMap { file ->
            downloadPdf(file, accountToken)
                    .doOnError(analytics::sendException)
                    .onErrorEmpty()
                    .doOnNext { file.savePdf(context, it) }
        }
    }
}
