package storage

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.storageRepository();
 * no code in the app reads a member of it.
 */
class StorageRepository @Inject constructor()
