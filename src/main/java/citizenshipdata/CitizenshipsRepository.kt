package citizenshipdata

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.citizenshipsRepository();
 * no code in the app reads a member of it.
 */
class CitizenshipsRepository @Inject constructor()
