package session

/**
 * The booking flow's session store that its activity graph hands out (ActivityComponent.sessionStore); no caller reads a member of it.
 */
interface SessionStore
