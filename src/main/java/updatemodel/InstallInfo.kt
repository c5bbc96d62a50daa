package updatemodel

/**
 * How far the installation of an update has got.
 */
interface InstallInfo {
    val isDownloaded: Boolean
}
