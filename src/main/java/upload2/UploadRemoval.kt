/*
 * Upload item carrying nothing but the uploader id it refers to.
 */
package upload2

import upload.core.UploadItem

class UploadRemoval(
    val uploaderId: Int,
) : UploadItem
