/*
 * Property delegate that stores a non-null value and throws IllegalStateException naming the
 * property when it is read before any set.
 */
package delegates

import kotlin.reflect.KProperty

internal class NotNullProperty<T : Any> : PropertyDelegate<Any?, T> {

    private var value: T? = null

    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): T = value ?: throw IllegalStateException(
        "Property ${property.name} should be initialized before get."
    )

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: T
    ) {
        this.value = value
    }

    /**
     * Unlike getValue, toString never throws, even before the first set.
     */
    override fun toString(): String = "NotNullProperty(${if (value != null) "value=$value" else "value not initialized yet"})"

}
