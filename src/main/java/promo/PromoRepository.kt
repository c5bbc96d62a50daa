package promo

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.promoRepository();
 * no code in the app reads a member of it.
 */
class PromoRepository @Inject constructor()
