package upload.file

import kotlin.random.Random
import routing.BasePresenter
import routing.UploadCommand
import io.reactivex.rxjava3.core.Single as Observable2

/**
 * Router that sends file picking requests to the navigator and delivers its results.
 */
class FilePickerRouter : BasePresenter() {

    /**
     * Commands supported by the file-picking layer.
     */
    sealed class FileCommand : UploadCommand

    /**
     * Requests file selection with MIME-type filters.
     *
     * @property requestId Identifier of this picking request.
     * @property mimeTypes MIME-types accepted by picker.
     */
    class FilePickRequest(
        val requestId: String,
        val mimeTypes: List<String>,
    ) : FileCommand() {

        /**
         * Selection result produced by picker navigator.
         *
         * @property files Selected files metadata.
         */
        class FilesResult(
            val files: List<SelectedFile>,
        )

        /**
         * Result sent to a pending request that a newer request replaced.
         */
        object ClearSelection
    }

    /**
     * Requests files from the picker and emits the selection result.
     *
     * @param availableMimeTypes MIME-types accepted by picker.
     * @return Source emitting the file-selection response.
     */
    fun requestFiles(availableMimeTypes: List<String>): Observable2<FilePickRequest.FilesResult> {
        // Each call gets its own request id, and the result subscription is made before the
        // request is dispatched. This way a result produced synchronously cannot arrive before
        // anyone listens.
        return Observable2.create { emitter ->
            val requestId = Random.nextInt().toString()
            // Any event other than FilesResult ends the stream with an error. This includes
            // ClearSelection, which is sent when a newer request replaces this one.
            val disposable = subscribeForResult(requestId) { event ->
                when (event) {
                    is FilePickRequest.FilesResult -> emitter.onSuccess(event)
                    else -> emitter.onError(
                        IllegalStateException(
                            "Неожиданный тип результата: ${event::class.java}"
                        )
                    )
                }
            }
            // Disposing the stream removes the result subscription for this request id.
            emitter.setCancellable(disposable::dispose)
            execute(FilePickRequest(requestId, availableMimeTypes))
        }
    }
}
