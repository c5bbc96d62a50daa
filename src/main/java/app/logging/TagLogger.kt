/*
 * Tagged logging where d forwards its tag and message unchanged to logTagged.
 */
package app.logging

import app.result.GeneratedMarker

@GeneratedMarker
interface TagLogger {

    fun logTagged(tag: String, message: String)

    fun d(tag: String, message: String) = logTagged(tag, message)
}
