/*
 * Upload item combining an UploaderFile with an UploaderConfig under one uploader id.
 */
package upload2

import upload.model.UploaderConfig
import model.UploaderFile
import upload.core.UploadItem

class LimitedFileUpload(
    val uploaderId: Int,
    val uploaderFile: UploaderFile,
    val limits: UploaderConfig,
) : UploadItem
