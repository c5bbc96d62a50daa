package booking.pdf

import qg.o_2
import repository.BookingRepository
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse

interface PdfRepository {

    /**
     * overwrite false skips files already downloaded; true fetches every file again.
     */
    fun storeCompletedBookingPdfs(booking: BookingGetResponse, accountToken: String?, overwrite: Boolean = false)

    fun downloadPdf(pdfFile: PdfFile, authToken: String): o_2<ByteArray>

    fun prepareBookingPdfs(bookingRepo: BookingRepository, accountToken: String, bookingToken: String): qg.b_2

    fun loadPdf(url: String): o_2<ByteArray>
}
