package receipts

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.receiptsRepository();
 * no code in the app reads a member of it.
 */
class ReceiptsRepository @Inject constructor()
