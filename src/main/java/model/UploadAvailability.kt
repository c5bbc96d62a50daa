package model

/**
 * Whether an uploader takes another file, or why not: it holds the most files or bytes allowed.
 */
enum class UploadAvailability {
    AVAILABLE,
    MAX_COUNT,
    MAX_SIZE,
}
