package airports

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.airportsRepository();
 * no code in the app reads a member of it.
 */
class AirportsRepository @Inject constructor()
