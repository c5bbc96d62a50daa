/*
 * Upload item attaching a string token to one file request for an uploader.
 */
package upload2

import app.upload.model.FileUploadRequest
import upload.core.UploadItem

class TokenizedFileUpload(
    val uploaderId: Int,
    val file: FileUploadRequest,
    val token: String,
) : UploadItem
