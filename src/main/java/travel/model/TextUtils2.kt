/*
 * Static helpers: a non-empty check, and a function returning its argument unchanged.
 */
package travel.model

object TextUtils2 {
    @JvmStatic
    fun isNotEmpty(value: String): Boolean {
        return value.isNotEmpty()
    }

    @JvmStatic
    fun passThrough(value: String): String {
        return value
    }
}
