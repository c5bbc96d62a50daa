package documents

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.documentsInteractor();
 * no code in the app reads a member of it.
 */
class DocumentsInteractor @Inject constructor()
