package upload.file

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.github.terrakok.cicerone.Navigator
import routing.UploadCommand
import upload.file.FilePickerRouter.FileCommand
import upload.file.FilePickerRouter.FilePickRequest

/**
 * Navigator that opens Android file chooser and reports selected files.
 *
 * @property activity Host activity for resolving URIs and launching picker.
 * @property router Router used to dispatch file selection callbacks.
 */
class UploaderNavigator(
    private val activity: ComponentActivity,
    private val router: FilePickerRouter,
) : Navigator {

    /**
     * Registering in the property initializer ties the launcher to the activity's lifecycle. The
     * library throws if this runs once the activity is already STARTED, so construct this
     * navigator before then.
     */
    private val chooseFilesLauncher: ActivityResultLauncher<Array<String>> =
        activity.activityResultRegistry.register(
            key,
            activity,
            ActivityResultContracts.OpenMultipleDocuments(),
            ::onSelectedUrisReceived,
        )
    /**
     * Only the latest request id is kept, and picker results are delivered to it alone.
     */
    private var requestId: String? = null

    private fun handleCommand(command: FileCommand) {
        when (command) {
            is FilePickRequest -> launchPicker(command)
        }
    }

    /**
     * Converts selected URIs to [SelectedFile] and dispatches results.
     *
     * @param uris Selected URIs.
     */
    private fun onSelectedUrisReceived(uris: List<Uri>) {
        // Results that arrive with no pending request are dropped. A cancelled picker yields an
        // empty list, which is still delivered as a FilesResult with no files.
        val requestId = requestId ?: return

        router.sendResult(
            requestId,
            FilePickRequest.FilesResult(
                files = uris.map(::toSelectedFile),
            )
        )
    }

    /**
     * Launches file picker for the provided MIME-types.
     *
     * @param request File picker request command.
     */
    private fun launchPicker(request: FilePickRequest) {
        // A request still waiting when a new one starts is sent ClearSelection, and
        // FilePickerRouter turns that into an error for its subscriber.
        requestId?.let { previousRequestId ->
            router.sendResult(previousRequestId, FilePickRequest.ClearSelection)
        }
        requestId = request.requestId
        chooseFilesLauncher.launch(request.mimeTypes.toTypedArray())
    }

    /**
     * Reads display name and size for a [Uri] from [ContentResolver].
     *
     * @param uri File URI.
     * @param contentResolver Resolver of the current context.
     * @return Pair of file name and file size.
     */
    private fun queryNameAndSize(uri: Uri, contentResolver: ContentResolver): Pair<String, Long> {
        // When the resolver returns no cursor, the name falls back to an empty string and the size
        // to 0.
        return contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            cursor.moveToFirst()
            cursor.getString(nameIndex) to cursor.getLong(sizeIndex)
        } ?: ("" to 0L)
    }

    /**
     * Converts [Uri] to [SelectedFile].
     *
     * @param uri Picked file URI.
     * @return Selected file metadata.
     */
    private fun toSelectedFile(uri: Uri): SelectedFile {
        val contentResolver = activity.contentResolver
        val (name, size) = queryNameAndSize(
            uri = uri,
            contentResolver = contentResolver,
        )
        return SelectedFile(
            uri = uri,
            mimeType = contentResolver.getType(uri).orEmpty(),
            name = name,
            size = size,
        )
    }

    /**
     * Commands that are not FileCommand are silently skipped.
     */
    override fun applyCommands(commands: Array<out UploadCommand>) {
        commands
            .mapNotNull { command -> command as? FileCommand }
            .forEach(::handleCommand)
    }

    companion object {
        private const val key = "UploaderNavigator"
    }
}
