/*
 * Holds a name as en, ru and ruGenetive strings, and is Serializable for Java serialization.
 */
package geo

import java.io.Serializable

data class GeoName(
        val en: String,
        val ru: String,
        val ruGenetive: String
): Serializable
