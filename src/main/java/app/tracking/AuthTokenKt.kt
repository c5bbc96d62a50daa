/*
 * Wraps the auth token string in an inline value class, so its type keeps it apart from other
 * strings.
 */
package app.tracking

@JvmInline
value class AuthToken(val value: String)
