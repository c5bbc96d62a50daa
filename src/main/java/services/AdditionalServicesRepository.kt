package services

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.additionalServicesRepository();
 * no code in the app reads a member of it.
 */
class AdditionalServicesRepository @Inject constructor()
