/*
 * Full input for UploaderContent; the defaults describe an empty, optional upload with the
 * standard hint and no error.
 */
package app.uploader

import androidx.annotation.StringRes
import model.UploaderFile

data class UploaderUiState(
    val files: List<UploaderFile> = emptyList(),
    val dragAndDropState: DragAndDropState = DragAndDropState(),
    val isUploadOptional: Boolean = true,
    @StringRes val hintText: Int = uploader.strings.R.string.upload_hint,
    val hasError: Boolean = false
)
