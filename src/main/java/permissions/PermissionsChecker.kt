package permissions

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.permissionsChecker();
 * no code in the app reads a member of it.
 */
class PermissionsChecker @Inject constructor()
