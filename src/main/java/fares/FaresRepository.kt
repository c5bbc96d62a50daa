package fares

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.faresRepository();
 * no code in the app reads a member of it.
 */
class FaresRepository @Inject constructor()
