/*
 * Resolves an SLF4J Logger by name through the standard LoggerFactory.
 */
package logging2

import org.slf4j.Logger
import org.slf4j.LoggerFactory

fun getLogger2(name: String): Logger {
    return LoggerFactory.getLogger(name)
}
