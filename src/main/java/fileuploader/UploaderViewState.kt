/*
 * Wraps an uploader's store state for the view layer.
 */
package fileuploader

import model.UploaderState

class UploaderViewState(
    val state: UploaderState
)
