package pricing

/**
 * What the pricing screens take from the main screen's graph (MainScreenComponent.getPricingDeps):
 * the wallet, over the app's navigator.
 */
interface PricingDeps
