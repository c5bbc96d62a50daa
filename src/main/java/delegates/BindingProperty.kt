package delegates

import kotlin.properties.ReadOnlyProperty

/** A view binding held for a property of [R] (a view or its owner), read with `by`. */
interface BindingProperty<in R, out T> : ReadOnlyProperty<R, T>
