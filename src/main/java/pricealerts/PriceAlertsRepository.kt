package pricealerts

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.priceAlertsRepository();
 * no code in the app reads a member of it.
 */
class PriceAlertsRepository @Inject constructor()
