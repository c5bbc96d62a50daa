/*
 * Contract for uploaders keyed by integer id: allocating ids, adding, updating or picking files,
 * exposing observable view state and pending files, and clearing everything.
 */
package fileuploader

import androidx.lifecycle.LiveData
import model.PendingFileState
import model.UploaderFile

interface FileUploader {
    fun getViewState(uploaderId: Int): LiveData<UploaderViewState>
    fun addFile(uploaderId: Int, uploaderFile: UploaderFile)
    fun updateFile(uploaderId: Int, uploaderFile: UploaderFile)
    fun observeUploaderFiles(uploaderId: Int)
    fun nextUploaderId(): Int
    fun clearAll()
    fun getFiles(uploaderId: Int): List<PendingFileState>
}
