package citizenshipdata

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.citizenshipsCache();
 * no code in the app reads a member of it.
 */
class CitizenshipsCache @Inject constructor()
