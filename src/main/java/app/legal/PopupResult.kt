/*
 * Serializable wrapper that pairs a value with whether it came from a popup.
 */
package app.legal

import java.io.Serializable

class PopupResult<T : Serializable>(
    val isFromPopup: Boolean,
    val data: T
) : Serializable
