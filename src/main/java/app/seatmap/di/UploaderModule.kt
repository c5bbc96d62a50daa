/*
 * Companion functions that build an uploader and a refundable booking from host services.
 * provideUploader wraps the file storage component and the picker router in FileUploaderImpl,
 * passing storage first, and provideRefundRouter returns what the seat selection component already
 * holds.
 */
package app.seatmap.di

import app.booking.refund.RefundableBooking
import filestorage.FileStorageComponent
import fileuploader.FileUploader
import fileuploader.FileUploaderImpl
import seatselection.di.SeatSelectionComponent
import upload.file.FilePickerRouter

interface UploaderModule {
    companion object {
        @JvmStatic
        fun provideUploader(
            uploaderRouter: FilePickerRouter,
            fileStorageComponent: FileStorageComponent
        ): FileUploader =
            FileUploaderImpl(fileStorageComponent, uploaderRouter)

        /**
         * Reuses the calreNiaConfig the component already holds rather than creating one.
         */
        fun provideRefundRouter(refundComponent: SeatSelectionComponent): RefundableBooking =
            refundComponent.getCalreNiaConfig()
    }
}
