package favorites

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.favoritesRepository();
 * no code in the app reads a member of it.
 */
class FavoritesRepository @Inject constructor()
