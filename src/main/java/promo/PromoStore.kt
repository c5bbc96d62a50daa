package promo

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.getPromoStore();
 * no code in the app reads a member of it.
 */
class PromoStore @Inject constructor()
