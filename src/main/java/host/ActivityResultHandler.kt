package host

import android.content.Intent

/**
 * A screen that takes the activity results delivered to its host; true when it handled one.
 */
interface ActivityResultHandler {
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
