/*
 * Singleton target that names no fixed place; its code and string form are both its data-object
 * name.
 */
package app.search.query

data object AnyWhereTarget : Target2 {
    override val code: String
        get() = toString()

    override fun asString(): String = toString()
}
