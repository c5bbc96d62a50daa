package insurance

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.insuranceInteractor();
 * no code in the app reads a member of it.
 */
class InsuranceInteractor @Inject constructor()
