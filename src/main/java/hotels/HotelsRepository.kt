package hotels

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.hotelsRepository();
 * no code in the app reads a member of it.
 */
class HotelsRepository @Inject constructor()
