/*
 * Static helper that builds a FileUploaderImpl from a file picker router and a file storage
 * component.
 */
package citizenship.di

import filestorage.FileStorageComponent
import fileuploader.FileUploader
import fileuploader.FileUploaderImpl
import upload.file.FilePickerRouter

interface UploaderFactory {

    companion object {

        /**
         * Arguments reach FileUploaderImpl in the opposite order, with the storage component first
         * and the router second.
         */
        @JvmStatic
        fun createUploader(
            uploaderRouter: FilePickerRouter,
            fileStorageComponent: FileStorageComponent
        ): FileUploader =
            FileUploaderImpl(fileStorageComponent, uploaderRouter)
    }
}
