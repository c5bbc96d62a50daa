package checkout

import app.checkout.CurrencyHolder
import currency.CurrencyTool
import pricing.PricingDeps

/**
 * Dependencies of prices and currency of the checkout, from the main screen's graph (MainScreenComponent).
 */
interface DepsHolder {

    fun getCurrencyHolder(): CurrencyHolder
    fun getCurrencyTool(): CurrencyTool
    fun getPricingDeps(): PricingDeps
}
