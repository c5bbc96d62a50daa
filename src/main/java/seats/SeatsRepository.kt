package seats

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.seatsRepository();
 * no code in the app reads a member of it.
 */
class SeatsRepository @Inject constructor()
