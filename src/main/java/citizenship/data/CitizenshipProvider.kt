package citizenship.data

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.getCitizenshipProvider();
 * no code in the app reads a member of it.
 */
class CitizenshipProvider @Inject constructor()
