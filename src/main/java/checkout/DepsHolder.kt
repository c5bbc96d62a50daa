package checkout

import navigation.SearchNavigation
import currency.CurrencyTool
import pricing.PricingDeps

/**
 * Dependencies of prices and currency of the checkout, from the main screen's graph (MainScreenComponent).
 */
interface DepsHolder {

    fun getCurrencyHolder(): SearchNavigation
    fun getCurrencyTool(): CurrencyTool
    fun getPricingDeps(): PricingDeps
}
