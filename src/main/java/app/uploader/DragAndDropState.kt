/*
 * Drop-area label resource, defaulting to upload_available, plus an error flag.
 */
package app.uploader

import androidx.annotation.StringRes

data class DragAndDropState(
    @StringRes val text: Int = uploader.strings.R.string.upload_available,
    val isError: Boolean = false
)
