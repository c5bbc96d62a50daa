/*
 * Holds a session id whose string is wrapped in an inline value class.
 */
package app.tracking

class SessionId(val sessionId: SessionIdString) {

    @JvmInline
    value class SessionIdString(val value: String)
}
