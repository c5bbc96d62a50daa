/*
 * User actions from the uploader; the file events carry the UploaderFile they target.
 */
package app.uploader

import model.UploaderFile

sealed interface UploaderEvent {
    data class OnDeleteFile(val file: UploaderFile): UploaderEvent
    data class OnReloadFile(val file: UploaderFile): UploaderEvent
    data object OnUploaderClick: UploaderEvent
}
