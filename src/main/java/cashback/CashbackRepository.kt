package cashback

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.cashbackRepository();
 * no code in the app reads a member of it.
 */
class CashbackRepository @Inject constructor()
