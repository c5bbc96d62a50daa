package baggage

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.baggageRepository();
 * no code in the app reads a member of it.
 */
class BaggageRepository @Inject constructor()
