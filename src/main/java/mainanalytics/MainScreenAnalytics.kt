package mainanalytics

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.mainScreenAnalytics();
 * no code in the app reads a member of it.
 */
class MainScreenAnalytics @Inject constructor()
