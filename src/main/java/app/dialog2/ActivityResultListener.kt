package app.dialog2

import android.content.Intent

/**
 * Callback to intercept activity result
 */
fun interface ActivityResultListener {
    /**
     * Receives request and result codes; data is null when the result carries no Intent.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
