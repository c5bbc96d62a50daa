/*
 * Holds a fixed download flag, set at construction, as an InstallInfo.
 */
package updateinfo

import updatemodel.InstallInfo

class InstallInfoWrapper(override val isDownloaded: Boolean) : InstallInfo
