// Stand-in for the Lokalise SDK's update error kinds (only the one the stand-in reports).
package com.lokalise.sdk.ota

enum class LokaliseOtaUpdateErrorType {
    OTHER,
}
