/*
 * Inline wrapper giving a search session id string its own compile-time type.
 */
package app.filters

@JvmInline
value class SearchSessionId(val value: String)
