package notifications

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.notificationsRepository();
 * no code in the app reads a member of it.
 */
class NotificationsRepository @Inject constructor()
