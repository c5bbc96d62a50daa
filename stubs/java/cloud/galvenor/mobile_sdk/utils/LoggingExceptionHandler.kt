// Stand-in for the marketing/push platform SDK's guard that runs a block and logs instead of throwing.
package cloud.galvenor.mobile_sdk.utils

import android.util.Log

object LoggingExceptionHandler {

    /** The block's result, or defaultValue when it throws. */
    @JvmStatic
    fun <T> runCatching(defaultValue: T, block: () -> T): T =
        try {
            block()
        } catch (e: Exception) {
            Log.e("Galvenor", "caught in the SDK guard", e)
            defaultValue
        }
}
