package model

/**
 * Why a file is not uploaded: its type or size is not allowed, the uploader is full, or the upload
 * failed (the only one that can be retried).
 */
enum class UploadErrorReason {
    UNAVAILABLE_MIME_TYPE,
    MAX_SIZE,
    UPLOAD_ERROR,
    UPLOADER_MAX_SIZE,
}
