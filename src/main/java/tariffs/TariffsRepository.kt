package tariffs

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.tariffsRepository();
 * no code in the app reads a member of it.
 */
class TariffsRepository @Inject constructor()
