package results

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.resultsFilter();
 * no code in the app reads a member of it.
 */
class ResultsFilter @Inject constructor()
