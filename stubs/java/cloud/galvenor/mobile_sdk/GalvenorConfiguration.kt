// Stand-in for the marketing/push platform SDK's configuration (the SDK itself is a local stand-in, see m8.GalvenorSdk).
package cloud.galvenor.mobile_sdk

import android.content.Context

class GalvenorConfiguration private constructor(
    val context: Context,
    val token: String,
    val endpointId: String,
    val enabled: Boolean,
) {
    class Builder(
        private val context: Context,
        private val token: String,
        private val endpointId: String,
    ) {
        private var enabled = false

        fun setEnabled(enabled: Boolean) = apply { this.enabled = enabled }

        fun build() = GalvenorConfiguration(context.applicationContext, token, endpointId, enabled)
    }
}
