package passengers

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.passengerFormatter();
 * no code in the app reads a member of it.
 */
class PassengerFormatter @Inject constructor()
