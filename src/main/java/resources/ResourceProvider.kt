package resources

/**
 * Resource ids looked up by name.
 */
interface ResourceProvider {

    /** The id of the resource [name] of [type] ("string", "drawable" …) in the app, or 0 when there is none. */
    fun getIdentifier(name: String, type: String): Int
}
