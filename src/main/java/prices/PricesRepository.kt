package prices

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.pricesRepository();
 * no code in the app reads a member of it.
 */
class PricesRepository @Inject constructor()
