/*
 * Asks for one or more openable documents of a given MIME type, and turns the returned Intent into
 * a list of URIs that is empty unless the result is RESULT_OK.
 */
package activity.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * An [ActivityResultContract] that takes a [String] input and produces a list of [Uri]s.
 */
public open class UriListContract : ActivityResultContract<String, List<Uri>>() {

    override fun createIntent(context: Context, input: String): Intent {
        return Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
        // A cancelled result and a null intent both give an empty list, never null.
        return intent.takeIf { resultCode == Activity.RESULT_OK }?.extractUris() ?: emptyList()
    }

    public companion object {
        /**
         * The data URI goes first, then clip items in order, and the LinkedHashSet drops repeats,
         * so data A with clip items A and B gives [A, B].
         */
        public fun Intent.extractUris(): List<Uri> {
            // Collect the data URI and every clip item URI, without duplicates.
            val uris = LinkedHashSet<Uri>()
            data?.let { uris += it }
            val clipData = this.clipData
            if (clipData == null && uris.isEmpty()) return emptyList()
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    val item = clipData.getItemAt(i)
                    item.uri?.let { uris += it }
                }
            }
            return ArrayList(uris)
        }
    }
}
