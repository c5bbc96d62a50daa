package delegates

import kotlin.reflect.KProperty

object ObservableDelegates {

    /**
     * A property that calls [onChange] after every assignment with the property, the old and the
     * new value.
     */
    inline fun <T> observable(
        initialValue: T,
        crossinline onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Unit,
    ): PropertyDelegate<Any?, T> = object : ObservableProperty<T>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) =
            onChange(property, oldValue, newValue)
    }
}
