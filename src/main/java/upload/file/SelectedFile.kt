package upload.file

import android.net.Uri

/**
 * Represents a file selected from a picker.
 *
 * @property uri File URI.
 * @property mimeType File MIME type.
 * @property name File name.
 * @property size File size in bytes.
 */
class SelectedFile(
    val uri: Uri,
    val mimeType: String,
    val name: String,
    val size: Long,
)
