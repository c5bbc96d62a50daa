/*
 * Shares one empty serializer array so callers avoid allocating new ones.
 */
package cache

import kotlinx.serialization.KSerializer

internal object ArrayConstants {
    @JvmField
    val empty: Array<KSerializer<*>> = emptyArray()
}
