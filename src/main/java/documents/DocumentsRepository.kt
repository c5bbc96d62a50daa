package documents

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.documentsRepository();
 * no code in the app reads a member of it.
 */
class DocumentsRepository @Inject constructor()
