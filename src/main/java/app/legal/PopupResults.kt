/*
 * Yields a PopupResult's data only if its popup flag matches; null input or a mismatch gives null.
 */
@file:JvmName("PopupResults")

package app.legal

import java.io.Serializable

fun <T : Serializable> unwrapIfMatches(data: PopupResult<T>?, needFromPopup: Boolean): T? {
    return if (data != null && data.isFromPopup == needFromPopup) {
        data.data
    } else {
        null
    }
}
