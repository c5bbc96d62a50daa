package airports

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.airportsSearch();
 * no code in the app reads a member of it.
 */
class AirportsSearch @Inject constructor()
