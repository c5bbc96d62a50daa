/*
 * Upload item with the same fields as FileLimitCheck (uploader id, file request, UploaderConfig),
 * as a separate type.
 */
package upload2

import app.upload.model.FileUploadRequest
import upload.model.UploaderConfig
import upload.core.UploadItem

class FileLimitError(
    val uploaderId: Int,
    val file: FileUploadRequest,
    val limits: UploaderConfig,
) : UploadItem
