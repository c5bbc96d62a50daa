package upload2

import app.upload.model.FileUploadRequest
import upload.core.UploadItem
import upload.model.UploaderConfig

/**
 * A file of one uploader whose upload failed, with the limits it was checked against: the upload
 * middleware reports it, and the reducer marks the file as an upload error.
 */
class FileUploadFailed(
    val uploaderId: Int,
    val file: FileUploadRequest,
    val limits: UploaderConfig,
) : UploadItem
