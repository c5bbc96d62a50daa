package connectivity

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.connectivityMonitor();
 * no code in the app reads a member of it.
 */
class ConnectivityMonitor @Inject constructor()
