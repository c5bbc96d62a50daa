/*
 * Opens this app's store listing from the application context through launchIntent, either as a
 * market URI or as a Play web page. Each method returns launchIntent's Boolean result.
 */
package app.rating2

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.rating.StoreLauncherBase

internal class MarketLinkOpener(private val application: Application) : StoreLauncherBase() {
    override fun tryOpenMarket(): Boolean {
        val marketIntent = buildMarketIntent()
        // NEW_TASK is required to start an activity from a non-Activity context such as the
        // Application; the web variant sets only that flag.
        marketIntent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        return launchIntent(application, marketIntent)
    }

    override fun tryOpenWebStore(): Boolean {
        val webStoreIntent = buildWebStoreIntent()
        webStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return launchIntent(application, webStoreIntent)
    }

    private fun buildWebStoreIntent(): Intent {
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=${application.packageName}")
        )
    }

    protected fun buildMarketIntent(): Intent {
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=${application.packageName}")
        )
    }
}
