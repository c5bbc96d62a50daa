package updatemodel

/**
 * An update that the store offers.
 */
interface UpdateInfo {
    val isAvailable: Boolean
    val isDownloaded: Boolean
}
