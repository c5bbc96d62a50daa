package baggage

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.baggageInteractor();
 * no code in the app reads a member of it.
 */
class BaggageInteractor @Inject constructor()
