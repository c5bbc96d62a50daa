package profile

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.profileRepository();
 * no code in the app reads a member of it.
 */
class ProfileRepository @Inject constructor()
