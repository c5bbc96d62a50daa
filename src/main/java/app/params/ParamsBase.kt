package app.params

import app.locale2.DateUtils
import java.util.Date

/**
 * Базовый класс параметров.
 */
abstract class ParamsBase : Labeled {

    /**
     * Only put and mergeParams write here; null values are stored as entries.
     */
    private val params: MutableMap<String, Any?> = mutableMapOf()

    fun Date.formatDate(): String =
        DateUtils.formatTime(this, DATE_FORMAT)

    @JvmName("formatDateOf")
    fun formatDate(date: Date): String = date.formatDate()

    /**
     * Convert params to Map<String, Any?>
     */
    open fun asMap(): Map<String, Any?> {
        // Returns a copy, so later puts do not change maps already returned.
        return params.toMap()
    }

    /**
     * Add another additional params to the current
     */
    protected fun addAllParams(anotherParam: Map<String, Any?>?) {
        mergeParams(anotherParam)
    }

    /**
     * Merge given anotherParam:Map<String,Any?> with current params
     */
    protected fun mergeParams(anotherParam: Map<String, Any?>?) {
        // A null map is ignored; otherwise existing keys are overwritten.
        if (anotherParam !=
            null
        ) {
            params.putAll(anotherParam)
        }
    }

    fun put(key: String, value: Any?) {
        params[key] = value
    }

    /**
     * The element the person tapped (a notification's campaign or button text).
     */
    fun setClickTarget(target: String?) {
        put("click_target", target)
    }

    private companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd"
    }
}
