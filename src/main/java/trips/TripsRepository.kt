package trips

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.tripsRepository();
 * no code in the app reads a member of it.
 */
class TripsRepository @Inject constructor()
