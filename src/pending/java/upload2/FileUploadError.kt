package upload2

import upload.model.FileUploadRequest
import upload.model.UploadError
import upload.core.UploadItem

/**
 * Ties an UploadError to one file request of this uploader.
 */
class FileUploadError(
    val uploaderId: Int,
    val file: FileUploadRequest,
    val error: UploadError,
) : UploadItem
