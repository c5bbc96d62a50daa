/*
 * Contract for something that reports readiness and can pause and resume.
 */
package app.core

interface Controllable {

    fun isReady(): Boolean
    fun pause()
    fun resume()
    fun isPaused(): Boolean
}
