/*
 * Upload item grouping several file requests under one uploader id.
 */
package upload2

import app.upload.model.FileUploadRequest
import upload.core.UploadItem

class BatchUpload(
    val uploaderId: Int,
    val files: List<FileUploadRequest>,
) : UploadItem
