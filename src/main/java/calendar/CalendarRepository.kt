package calendar

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.calendarRepository();
 * no code in the app reads a member of it.
 */
class CalendarRepository @Inject constructor()
