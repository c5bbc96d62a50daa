package tickets

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.ticketsRepository();
 * no code in the app reads a member of it.
 */
class TicketsRepository @Inject constructor()
