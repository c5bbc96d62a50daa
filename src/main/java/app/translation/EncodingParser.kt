/*
 * Parses an encoding string into a LocationCode.CodeType and throws NullPointerException when
 * fromCode returns null.
 */
package app.translation

import rail.routing.LocationCode

internal class EncodingParser {

    fun parse(encoding: String): LocationCode.CodeType {
        return LocationCode.CodeType.fromCode(encoding)!!
    }
}
