/*
 * Adapts the imported market-page launcher to ActionCallback, forwarding invoke() to launch().
 */
package app.di.factories

import review.AppSettings as AppMarketPageLauncher

internal class MarketPageOpener(private val appMarketPageLauncher: AppMarketPageLauncher) : ActionCallback {

    override fun invoke() {
        appMarketPageLauncher.launch()
    }
}
