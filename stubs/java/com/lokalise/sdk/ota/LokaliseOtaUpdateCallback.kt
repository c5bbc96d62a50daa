// Stand-in for the Lokalise SDK's over-the-air update callback.
package com.lokalise.sdk.ota

interface LokaliseOtaUpdateCallback {
    fun onUpdated(oldBundleId: Long, newBundleId: Long)

    fun onUpdateFailed(error: LokaliseOtaUpdateErrorType)

    fun onUpdateFailedNotEnoughSpace()

    fun onUpdateNotNeeded()
}
