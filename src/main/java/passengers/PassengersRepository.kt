package passengers

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.passengersRepository();
 * no code in the app reads a member of it.
 */
class PassengersRepository @Inject constructor()
