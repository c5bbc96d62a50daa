package pricing

import itinerary.external.ItineraryExternalNavigation

/**
 * What the pricing screens take from the main screen's graph (MainScreenComponent.getPricingDeps):
 * the wallet, over the app's navigator. The itinerary's injector reads it as the screens the
 * itinerary opens outside itself (Dependencies.pricingDeps).
 */
interface PricingDeps : ItineraryExternalNavigation
