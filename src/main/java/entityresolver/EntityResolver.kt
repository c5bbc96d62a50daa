/*
 * Holds public and base identifiers and maps a system ID to a string.
 */
package entityresolver

interface EntityResolver {

    val publicId: String

    val baseUri: String

    fun resolveEntity(systemID: String): String
}
