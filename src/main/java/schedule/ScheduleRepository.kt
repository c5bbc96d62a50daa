package schedule

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.scheduleRepository();
 * no code in the app reads a member of it.
 */
class ScheduleRepository @Inject constructor()
