package orderdetails

import booking.pdf.PdfFileFactory
import booking.pdf.PdfRepository
import booking.source.BookingDataSource
import pdf.download.PdfRouter
import pdf.viewer.PdfViewer

/**
 * Dependencies of an order: its documents and PDF files, booking data, from the main screen's graph (MainScreenComponent).
 */
interface DepsHolder {

    fun getPdfRepository(): PdfRepository
    fun getPdfFileFactory(): PdfFileFactory
    fun getPdfViewer(): PdfViewer
    fun getLocationStore(): PdfRouter
    fun getBookingDataSource(): BookingDataSource
}
