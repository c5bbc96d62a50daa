package mainflow

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.mainFlowState();
 * no code in the app reads a member of it.
 */
class MainFlowState @Inject constructor()
