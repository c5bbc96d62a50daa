/*
 * Builds a java.util.Timer, naming its thread only when a name is given.
 */
package app.util5

import java.util.Timer

object TimerFactory {

    @JvmStatic
    fun createTimer(name: String?, daemon: Boolean): Timer = name?.let { Timer(it, daemon) } ?: Timer(daemon)
}
