/*
 * Common shape for serializable values carrying a code and a string form.
 */
package app.search.query

import java.io.Serializable

sealed interface CodedValue : Serializable {
    val code: String

    fun asString(): String
}
