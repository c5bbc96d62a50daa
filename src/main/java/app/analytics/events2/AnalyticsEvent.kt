/*
 * Base class for analytics events: subclasses fill a parameter map through the protected put
 * methods and supply a name. getParameters returns a copy whose keys keep insertion order, and
 * putting a key again replaces its value.
 */
package app.analytics.events2

import app.locale2.DateUtils
import java.util.Date

abstract class AnalyticsEvent {

    private val parameters: MutableMap<String, Any?> = LinkedHashMap()

    protected fun Date.formatDate(): String {
        return DateUtils.instance.formatIsoDate(this)
    }

    /** [formatDate] as a plain function, for the search events' date references. */
    @JvmName("formatDateOf")
    protected fun formatDate(date: Date): String = date.formatDate()

    protected fun putParameter(key: String, value: Any?) {
        this.parameters[key] = value
    }

    /**
     * A null map adds nothing, and keys already present are overwritten.
     */
    protected fun putAllParameters(anotherParam: Map<String, Any?>?) {
        if (anotherParam != null) {
            this.parameters.putAll(anotherParam)
        }
    }

    abstract val analyticsName: String

    fun getParameters(): Map<String, Any?> = parameters.toMap()
}
