/*
 * Opens a link in a Custom Tab with default settings, using this activity as the context.
 */
package app.ui

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.browser.customtabs.CustomTabsIntent

fun ComponentActivity.launchCustomTab(link: Uri) {
    val intent = CustomTabsIntent.Builder()
        .build()
    intent.launchUrl(this, link)
}
