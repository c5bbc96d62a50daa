package resources

/**
 * The app's resources for presenters and repositories that hold no Context: texts (with format
 * arguments), integers, and the id of a resource looked up by its name.
 */
interface ResourceProvider {

    fun getString(resId: Int, vararg formatArgs: Any): String

    fun getInt(resId: Int): Int

    /**
     * 0 when the app has no resource of that name and type.
     */
    fun getIdentifier(name: String, type: String): Int
}
