package refunds

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.refundsRepository();
 * no code in the app reads a member of it.
 */
class RefundsRepository @Inject constructor()
