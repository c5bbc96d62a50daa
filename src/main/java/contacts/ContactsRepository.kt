package contacts

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.contactsRepository();
 * no code in the app reads a member of it.
 */
class ContactsRepository @Inject constructor()
