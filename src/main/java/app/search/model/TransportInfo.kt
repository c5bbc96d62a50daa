/*
 * Serializable record pairing a transport code with its name.
 */
package app.search.model

import app.model.TransportCode
import java.io.Serializable

data class TransportInfo(
    val transportCode: TransportCode,
    val name: String
) : Serializable
