/*
 * Upload item holding an UploaderFile, not a request, for an uploader id.
 */
package upload2

import model.UploaderFile
import upload.core.UploadItem

class FileUploadResult(
    val uploaderId: Int,
    val file: UploaderFile,
) : UploadItem
