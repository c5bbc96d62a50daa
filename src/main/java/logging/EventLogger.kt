package logging

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.eventLogger();
 * no code in the app reads a member of it.
 */
class EventLogger @Inject constructor()
