/*
 * Upload item carrying one file request and an UploaderConfig for an uploader id.
 */
package upload2

import app.upload.model.FileUploadRequest
import upload.model.UploaderConfig
import upload.core.UploadItem

class FileLimitCheck(
    val uploaderId: Int,
    val file: FileUploadRequest,
    val limits: UploaderConfig,
) : UploadItem
