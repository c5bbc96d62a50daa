package account

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.accountInteractor();
 * no code in the app reads a member of it.
 */
class AccountInteractor @Inject constructor()
