/*
 * Returns the given string unchanged, and Java can call it as a static method.
 */
package search.params

object IdentityStrings {
    @JvmStatic
    fun identity(value: String): String {
        return value
    }
}
