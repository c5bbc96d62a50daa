package airlines

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.airlinesCache();
 * no code in the app reads a member of it.
 */
class AirlinesCache @Inject constructor()
