/*
 * Marker Throwable with no message or fields; callers match on its type.
 */
package app.errors

class SessionExpiredException : Throwable()
