package search

import android.content.Context
import android.content.Intent

/**
 * Builds the intent that starts the search again with the parameters of the current booking.
 */
interface RestartSearchIntentProvider {
    fun createIntent(context: Context): Intent
}
