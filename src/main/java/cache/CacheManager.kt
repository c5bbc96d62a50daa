package cache

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.cacheManager();
 * no code in the app reads a member of it.
 */
class CacheManager @Inject constructor()
