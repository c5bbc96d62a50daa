package pdf.utils

import android.content.Intent
import android.net.Uri

/**
 * The intent that hands a PDF on to another app: the file's content URI with read access granted.
 */
object ShareIntents {

    fun create(uri: Uri): Intent = Intent(Intent.ACTION_SEND)
        .setType("application/pdf")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
}
