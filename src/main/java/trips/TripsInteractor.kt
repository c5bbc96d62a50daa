package trips

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.tripsInteractor();
 * no code in the app reads a member of it.
 */
class TripsInteractor @Inject constructor()
