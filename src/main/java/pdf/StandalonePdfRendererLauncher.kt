package pdf

import android.content.Intent

/**
 * Opens a PDF document (an insurance policy or offer) by its URL in the app's own PDF screen.
 * FlowProviders.createNavIntentFactory gives the one the app uses.
 */
fun interface StandalonePdfRendererLauncher {
    fun createIntent(fileUrl: String): Intent
}
