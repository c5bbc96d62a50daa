/*
 * Maps upload availability and error values to the string resources shown for them.
 */
package app.uploader

import androidx.annotation.StringRes
import model.UploadErrorReason as CancelSeatsState
import model.UploadAvailability

@StringRes
internal fun UploadAvailability.getStatusRes() = when (this) {
    UploadAvailability.AVAILABLE -> uploader.strings.R.string.upload_available
    UploadAvailability.MAX_COUNT -> uploader.strings.R.string.max_count_error
    UploadAvailability.MAX_SIZE -> uploader.strings.R.string.max_size_availability
}

@StringRes
internal fun CancelSeatsState.getErrorRes() = when (this) {
    CancelSeatsState.MAX_SIZE -> uploader.strings.R.string.max_size_error
    CancelSeatsState.UNAVAILABLE_MIME_TYPE -> uploader.strings.R.string.unavailable_mime_type
    // These two values share the generic upload_error text.
    CancelSeatsState.UPLOAD_ERROR,
    CancelSeatsState.UPLOADER_MAX_SIZE -> uploader.strings.R.string.upload_error
}
