package routes

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.routeResolver();
 * no code in the app reads a member of it.
 */
class RouteResolver @Inject constructor()
