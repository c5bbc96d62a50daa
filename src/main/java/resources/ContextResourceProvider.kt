package resources

import android.content.Context

/**
 * ResourceProvider over the application's resources (the current configuration's locale).
 */
class ContextResourceProvider(private val context: Context) : ResourceProvider {

    /**
     * Without arguments the text is taken as it is, so a literal % in it needs no escaping.
     */
    override fun getString(resId: Int, vararg formatArgs: Any): String =
        if (formatArgs.isEmpty()) context.resources.getString(resId) else context.resources.getString(resId, *formatArgs)

    override fun getInt(resId: Int): Int = context.resources.getInteger(resId)

    override fun getIdentifier(name: String, type: String): Int =
        context.resources.getIdentifier(name, type, context.packageName)
}
