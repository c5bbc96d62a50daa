package rating

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * The answer of the rate-app dialog that the profile opens: true asks to rate the app in the
 * store, so the store app's page is opened, or the store's web page where no store app is
 * installed. False does nothing.
 */
fun Activity.handleRateApp(openStore: Boolean) {
    if (!openStore) return
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}
