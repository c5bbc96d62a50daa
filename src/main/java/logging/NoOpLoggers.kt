/*
 * Provides a NetworkLogger whose callback ignores its argument, for code that needs a logger but
 * no output; JvmName lets Java call it as NoOpLoggers.noOpLogger().
 */
@file:JvmName("NoOpLoggers")

package logging

import app.network.observing.NetworkLogger

fun noOpLogger(): NetworkLogger = NetworkLogger { _ -> }
