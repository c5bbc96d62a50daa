package passengers

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.passengersCache();
 * no code in the app reads a member of it.
 */
class PassengersCache @Inject constructor()
