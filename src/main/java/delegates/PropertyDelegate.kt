package delegates

import kotlin.properties.ReadWriteProperty

/**
 * A delegate for a read-write property of an object of type [T] with a value of type [V].
 */
typealias PropertyDelegate<T, V> = ReadWriteProperty<T, V>
