package launchers

import android.content.Context
import android.content.Intent
import app.search.query.SearchQuery
import app.search.query.SearchOptions2

/**
 * Builds the intent that brings the main screen back and runs the given search again
 * (push.deeplink.DeepLinkHandler reads its "query" and "options" extras).
 */
fun interface RestartSearchLauncher {
    fun createIntent(context: Context, query: SearchQuery, options: SearchOptions2): Intent
}
