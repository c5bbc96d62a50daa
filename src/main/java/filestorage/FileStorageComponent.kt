package filestorage

import app.upload2.UploadConfig

/**
 * The file uploaders' storage: the upload limits and the store that holds every uploader's files.
 */
class FileStorageComponent(
    val config: UploadConfig,
    val store: UploaderStore,
)
