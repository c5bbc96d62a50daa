package app.navigation6

import app.navigation.AppNavigator
import pricing.PricingDeps

/**
 * The pricing screens' dependencies over the app's navigator; the main screen's graph builds one
 * per request.
 */
class WalletRepository(private val appNavigator: AppNavigator) : PricingDeps
