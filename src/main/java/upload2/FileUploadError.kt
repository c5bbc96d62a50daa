/*
 * Upload item pairing a file request with an UploadErrorReason, imported here under the alias
 * UploadError.
 */
package upload2

import app.upload.model.FileUploadRequest
import model.UploadErrorReason as UploadError
import upload.core.UploadItem

class FileUploadError(
    val uploaderId: Int,
    val file: FileUploadRequest,
    val error: UploadError,
) : UploadItem
