package links

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.getLinkBuilder();
 * no code in the app reads a member of it.
 */
class LinkBuilder @Inject constructor()
