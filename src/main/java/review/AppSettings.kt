package review

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Opens the app's page in the store app, or the store's web page where no store app is installed,
 * from the application (so in a new task).
 */
class AppSettings(private val application: Application) {

    fun launch() {
        val packageName = application.packageName
        try {
            start(Uri.parse("market://details?id=$packageName"))
        } catch (e: ActivityNotFoundException) {
            start(Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
        }
    }

    private fun start(uri: Uri) {
        application.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
