package results

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.resultsRepository();
 * no code in the app reads a member of it.
 */
class ResultsRepository @Inject constructor()
