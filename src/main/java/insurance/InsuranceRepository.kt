package insurance

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.insuranceRepository();
 * no code in the app reads a member of it.
 */
class InsuranceRepository @Inject constructor()
